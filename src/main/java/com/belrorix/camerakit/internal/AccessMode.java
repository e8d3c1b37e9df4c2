/*
 * Two access modes, plus a READ-only set and a READ-and-WRITE set that are built once at class
 * load after each EnumSet is passed to Preconditions.E with its label.
 */
package com.belrorix.camerakit.internal;

import java.util.EnumSet;

public enum AccessMode {
    READ,
    WRITE;
    
    public static final EnumSet READ_SET;
    public static final EnumSet READ_WRITE_SET;

    static {
        EnumSet of = EnumSet.of(READ);
        Preconditions.E(of, "of(READ)");
        READ_SET = of;
        EnumSet of2 = EnumSet.of(WRITE);
        Preconditions.E(of2, "of(WRITE)");
        EnumSet of3 = EnumSet.of(READ, WRITE);
        Preconditions.E(of3, "of(READ, WRITE)");
        READ_WRITE_SET = of3;
    }
}
