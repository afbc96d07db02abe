/*
 * Relation holder: an order with every OrderLine whose orderId equals its id. Room infers the
 * entity from the list's element type.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderWithOrderLines {
    @Embedded
    public Order order;
    @Relation(
            parentColumn = "id",
            entityColumn = "orderId"
    )
    public List<OrderLine> orderLines;
}
