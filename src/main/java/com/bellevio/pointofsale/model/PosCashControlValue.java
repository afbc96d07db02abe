/*
 * One counter and value pair belonging to the cash control with the given posCashControlId.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;

public class PosCashControlValue implements Serializable {
    public long posCashControlId;
    public int counter;
    public double value;
}
