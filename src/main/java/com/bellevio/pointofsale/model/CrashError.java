/*
 * Serializable holder for a single error message; not a Room entity.
 */
package com.bellevio.pointofsale.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CrashError implements Serializable {
    public String message;
}
