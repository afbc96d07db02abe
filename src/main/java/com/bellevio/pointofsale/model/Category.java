/*
 * Room entity for a product category, keyed by a string id that the caller supplies rather than
 * one that is generated. Product rows point here through categoryId, and deleting a category sets
 * theirs to null.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

@Entity
@NoArgsConstructor
public class Category implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String pictureFileId;
    public String color;
    public String merchantId;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
