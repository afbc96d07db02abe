/*
 * Int constants for printer types; the private constructor blocks instances.
 */
package com.bellevio.pointofsale.model;

public final  class PrinterTypeEnum {
    public static final int MAIN = 1;
    public static final int KITCHEN = 2;

    private  PrinterTypeEnum(){}
}
