/*
 * Room entity for a receipt template keyed by a supplied string id. Points of sale reach it
 * through PointOfSaleReceiptTemplate, whose links are removed by cascade when the template is
 * deleted.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity
public class ReceiptTemplate implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String template;
    public int receiptTypeId;
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
}
