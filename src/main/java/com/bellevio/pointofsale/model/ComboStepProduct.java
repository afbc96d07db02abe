/*
 * Room entity for a product offered in a combo step, linked by comboStepId. ProductVariant rows
 * reference its id with cascade delete, so removing it removes those variants.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class ComboStepProduct implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String productId;
    public String categoryId;
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
    public String comboStepId;
}
