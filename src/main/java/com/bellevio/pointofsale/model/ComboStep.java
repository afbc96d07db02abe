/*
 * Room entity for one step of a combo. ComboWithSteps gathers steps whose comboId matches a
 * Product id, and ComboStepProduct rows attach through the step id.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class ComboStep implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public int step;
    public boolean isMultiselect;
    public String name;
    public String comboId;
    public boolean isDeleted;
    public String merchantId;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;

}
