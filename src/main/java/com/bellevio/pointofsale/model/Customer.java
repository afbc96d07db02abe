/*
 * Empty serializable type with no fields and no Room mapping.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Customer implements Serializable{
}
