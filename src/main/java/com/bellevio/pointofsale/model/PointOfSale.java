/*
 * Room entity for a point of sale. Orders, sessions, printers and the three join tables reference
 * its string id with cascade delete.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity
public class PointOfSale implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public boolean cashControlEnabled;
    public String merchantId;
    public String reference;
    /**
     * Ignored fields get no column, so Room leaves them null on read; the With-relation classes
     * load these lists instead.
     */
    @Ignore
    public List<ReceiptTemplate> receiptTemplates;
    @Ignore
    public List<PaymentMethod> paymentMethods;
    @Ignore
    public List<PosPrinter> printers;
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;

}
