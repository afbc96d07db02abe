/*
 * Room entity for a user account keyed by a supplied string id. UserPointOfSale links it to points
 * of sale, and those links are deleted with the user.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class User implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;

    public String mobileNumber;
    public String merchantId;
    public String username;
    public String password;
    public String firstname;
    public String lastname;
    public String email;
    public String position;
    public int pinNumber;
    public Date lastLogin;
    @Nullable
    public Integer statusId;
    public boolean isDeleted;
    /**
     * The column name keeps this capitalised spelling, so queries must use CreatedDate.
     */
    public Date CreatedDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
    public Date birthDate;

}
