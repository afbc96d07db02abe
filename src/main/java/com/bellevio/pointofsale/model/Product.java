/*
 * Room entity for a sellable product keyed by a string id the caller supplies. Order lines,
 * point-of-sale links and variants reference it with cascade delete, so removing a product also
 * removes its order lines.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.SET_NULL;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

/**
 * SET_NULL means that deleting a category keeps its products but clears their categoryId.
 */
@Entity(foreignKeys = {@ForeignKey(entity = Category.class, parentColumns = "id", childColumns = "categoryId", onDelete = SET_NULL)})
@NoArgsConstructor
public class Product implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String merchantId;
    public String name;
    public String description;
    // Primitive, so a missing price reads as 0.0, while the boxed price and stock fields can be
    // null.
    public double unitPrice;
    public Double priceTaxIncluded;
    public String color;
    @ColumnInfo(index = true)
    public String categoryId;
    public Double supplyPrice;
    public String pictureFileId;
    public String createdBy;
    public boolean isDeleted;
    public Date createdDate;
    public boolean isCombo;
    public boolean manageStock;
    public boolean isAvailable;
    public Double supplyPriceTaxIncluded;
    public String reference;
    public String taxId;
    public String supplyTaxId;
    public String productType;
    public Date modifiedDate;
    public String modifiedBy;
    public boolean hasVariants;
    public Double replenishmentThreshold;
    public Double replenishmentCount;
    public Double currentStock;
}
