/*
 * Room entity for a cash count within a session. posSessionId matches PosSession.id through
 * PosSessionWithCashControl, but no foreign key is declared, so these rows remain when a session
 * is deleted.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class PosCashControl implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String signature;
    public String pointOfSaleId;
    public long posSessionId;
    public double cashFund;
    public double calculatedAmount;
    public double verifiedAmount;
    public int cashControlTypeId;
    public String comment;
    public Date createdDate;
    public String createdBy;
}
