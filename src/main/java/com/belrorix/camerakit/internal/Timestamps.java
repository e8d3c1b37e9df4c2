/*
 * Holds a zero constant; its static initializer also calls System.currentTimeMillis without using
 * the result.
 */
package com.belrorix.camerakit.internal;

public abstract class Timestamps {
    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
        System.currentTimeMillis();
    }
}
