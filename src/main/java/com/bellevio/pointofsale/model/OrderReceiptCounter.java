/*
 * Room entity holding a dated row tied to one OrderReceipt. Rows are removed with their receipt
 * through the cascade and are collected by OrderReceiptWithCounter.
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

@NoArgsConstructor
@Entity(foreignKeys = {@ForeignKey(entity = OrderReceipt.class, parentColumns = "id", childColumns = "orderReceiptId", onDelete = CASCADE)})
public class OrderReceiptCounter implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    // Indexed because it is the foreign-key child column.
    @ColumnInfo(index = true)
    public long orderReceiptId;
    public Date createdDate;
    public String createdBy;

}
