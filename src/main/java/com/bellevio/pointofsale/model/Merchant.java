/*
 * Room entity for a merchant record, keyed by a string id the caller supplies, holding contact,
 * social, quota and currency settings.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity
public class Merchant implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public Date createdDate;
    public String whatsApp;
    public String facebook;
    public String twitter;
    public String instagram;
    public String linkedIn;
    public String snapchat;
    public String senderId;
    public String name;
    public String officePhoneNumber;
    public String mobileNumber;
    public String websiteUrl;
    public String email;
    public String firstName;
    public String middleName;
    public String lastName;
    public Date modifiedDate;
    public String modifiedBy;
    public String groupId;
    /**
     * bellevioPackage is a primitive int, so an unset value reads as 0.
     */
    public int bellevioPackage;
    public String displayName;
    /**
     * Boxed and Nullable so the column accepts null, which keeps an unset quota distinct from a
     * quota of zero; pushQuota below follows the same rule.
     */
    @Nullable
    public Integer smsQuota;
    @Nullable
    public Integer pushQuota;
    public String bellevioCurrency;
    public String bellevioApplicationUrl;
    public String bellevioBackOfficeUrl;
    public String locale;
    public String currency;
    /**
     * Primitive booleans are stored as INTEGER and read back as false when the stored value is 0.
     */
    public boolean anonymousReviews;
    public boolean isRestaurant;
}
