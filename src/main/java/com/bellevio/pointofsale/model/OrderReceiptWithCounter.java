/*
 * Relation holder: a receipt with every OrderReceiptCounter whose orderReceiptId equals its id;
 * the list size gives the number of counter rows.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderReceiptWithCounter {
    @Embedded
    public OrderReceipt receipt;
    @Relation(
            parentColumn = "id",
            entityColumn = "orderReceiptId",
            entity = OrderReceiptCounter.class
    )
    public List<OrderReceiptCounter> orderReceiptCounters;
}
