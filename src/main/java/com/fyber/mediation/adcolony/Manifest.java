/*
 * Holds a single permission name constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.fyber.mediation.adcolony;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cg.thefloorislavadogedogedition.permission.C2D_MESSAGE";
    }
}
