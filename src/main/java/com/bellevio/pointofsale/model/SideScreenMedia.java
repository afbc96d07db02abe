/*
 * Plain holder of one media item's position, type and source string.
 */
package com.bellevio.pointofsale.model;

public class SideScreenMedia {
    public String position;
    public String mediaType;
    public String src;

}
