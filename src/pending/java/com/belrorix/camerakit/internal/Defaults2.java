/*
 * Holds one shared oo1 instance, built once from k11.STRING paired with itself.
 */
package com.belrorix.camerakit.internal;

public abstract class Defaults2 {
    public static final oo1 EMPTY_PAIR;

    static {
        bg0 stringType = k11.STRING;
        EMPTY_PAIR = new oo1(stringType, "", stringType, "");
    }
}
