/*
 * Room entity for a named variant group with a generated id; VariantValue rows reference it and
 * are deleted with it.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class Variant implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String posDisplayName;
    public boolean isMultiselect;
    public String merchantId;
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
