/*
 * Room entity for one line of an order, holding tax and amount fields per line.
 * ProductOrderVariant rows reference its generated id.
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
@Entity(foreignKeys = {@ForeignKey(entity = Order.class, parentColumns = "id", childColumns = "orderId", onDelete = CASCADE),@ForeignKey(entity = Product.class, parentColumns = "id", childColumns = "productId", onDelete = CASCADE)})
public class OrderLine implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(index = true)
    public long orderId;
    public String productId;
    public String status;
    public int quantity;
    public String comment;
    public int startVersion;
    // Boxed, so the column may hold null, unlike startVersion, which defaults to 0.
    public Integer endVersion;
    public String taxId;
    public Double amountAfterTax;
    public Double discount;
    public Double amountBeforeTax;
    public Double taxPercentage;
    public int productVersion;
    public String taxName;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
