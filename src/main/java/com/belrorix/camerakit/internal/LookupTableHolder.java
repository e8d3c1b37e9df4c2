/*
 * Static int table sized from the length of EnumSupport.ArrayTools.filled(4), with slot 0 set to
 * 1, slot 2 set to 2 and every other slot left 0.
 */
package com.belrorix.camerakit.internal;

public abstract class LookupTableHolder {
    public static final int[] MAPPING = new int[EnumSupport.ArrayTools.filled(4).length];

    static {
        try {
            MAPPING[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
