/*
 * Room entity for a receipt issued for an order. Deleting the order removes the receipt, and the
 * next cascade removes its OrderReceiptCounter rows.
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
public class OrderReceipt implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(index = true)
    public long orderId;
    // Boxed, so the column accepts null; no foreign key ties it to Payment.
    public Long paymentId;
    public String signature;
    public String templateId;
    public int receiptTypeId;
    public String pointOfSaleId;
    public boolean isTest;
    public Date createdDate;
    public String createdBy;
}
