/*
 * Exposes one permission name string as Manifest.permission.C2D_MESSAGE for code to reference.
 */
package com.cg.thefloorislavadogeedition;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cg.thefloorislavadogedogedition.permission.C2D_MESSAGE";
    }
}
