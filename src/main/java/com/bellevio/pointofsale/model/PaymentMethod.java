/*
 * Room entity for a payment method whose integer id is supplied, not generated. Points of sale
 * link to it through PointOfSalePaymentMethod.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity
public class PaymentMethod implements Serializable {
    @PrimaryKey
    public int id;
    public String resourceKey;
    public Integer order;
    public String countryCode;
    public boolean inPointOfSale;
}
