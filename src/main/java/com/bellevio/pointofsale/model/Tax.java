/*
 * Room entity for a tax rate keyed by a supplied string id. percentage is boxed, so the column may
 * hold null.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class Tax implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String merchantId;
    public String name;
    public Double percentage;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
