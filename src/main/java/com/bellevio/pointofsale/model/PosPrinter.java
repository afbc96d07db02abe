/*
 * Room entity for a printer attached to a point of sale; deleting the point of sale deletes its
 * printers.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(foreignKeys = {@ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = CASCADE)})
public class PosPrinter implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String ipAddress;
    public String name;
    public int typeId;
    public String pointOfSaleId;
    // Only a flag: the row stays in the table and still appears in PointOfSaleWithPrinters.
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
