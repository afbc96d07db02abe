/*
 * Relation holder: a session with each PosCashControl whose posSessionId equals the session's
 * generated id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PosSessionWithCashControl {
    @Embedded
    public PosSession posSession;
    @Relation(
            parentColumn = "id",
            entityColumn = "posSessionId",
            entity = PosCashControl.class
    )
    public List<PosCashControl> cashControl;
}
