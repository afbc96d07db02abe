/*
 * Serializable id, resource key and ordering value; not a Room entity.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class OrderType implements Serializable {
    public int id;
    public String resourceKey;
    public Integer order;
}
