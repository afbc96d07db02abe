/*
 * Room entity for a payment made against an order, with its method and status stored as integer
 * ids.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

@Entity(foreignKeys = {@ForeignKey(entity = Order.class, parentColumns = "id", childColumns = "orderId", onDelete = CASCADE)})
@NoArgsConstructor
public class Payment implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    // Boxed, so a payment row may have a null orderId. SQLite does not check a foreign key whose
    // child value is null, but a non-null value must match an existing Order.
    @ColumnInfo(index = true)
    public Long orderId;
    public String reference;
    public String bankReference;
    public int paymentMethodId;
    public double amount;
    public String merchantId;
    public String pointOfSaleId;
    public int paymentStatusId;
    public boolean isDeleted;
    public Long posSessionNumber;
    public String signature;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
