/*
 * Serializable id and resource key pair; not a Room entity.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;

public class ReceiptType implements Serializable {
    public int id;
    public String resourceKey;
}
