/*
 * Plain serializable copy of the order fields plus isActive and version. It is not in the
 * database's entity list, so Room neither stores nor queries it directly.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class OrderHistory implements Serializable {
    public long id;
    public String pointOfSaleId;
    public String status;
    public Double discount;
    public long sessionNumber;
    public String comment;
    public boolean isDeleted;
    public boolean isActive;
    public String cashierId;
    public Double amountBeforeTax;
    public Double amountAfterTax;
    public long referenceNumber;
    public boolean isTest;
    public String signature;
    public String merchantId;
    public Integer orderTypeId;
    public long posSessionNumber;
    public long duration;
    /**
     * Primitive int, so a missing version reads as 0.
     */
    public int version;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
