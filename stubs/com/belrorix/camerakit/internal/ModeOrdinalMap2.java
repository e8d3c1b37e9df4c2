// The camera SDK's switch map for the wire channel's log levels (held as ints 1..4: debug, info, warning, error):
// error and warning map to labels 1 and 2, info to 3; debug keeps 0 and falls to the default case.
package com.belrorix.camerakit.internal;

public abstract class ModeOrdinalMap2 {
    public static final int[] ordinals = new int[4];

    static {
        ordinals[3] = 1;
        ordinals[2] = 2;
        ordinals[1] = 3;
    }
}
