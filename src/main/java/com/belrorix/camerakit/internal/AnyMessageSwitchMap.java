/*
 * Holds a lookup table that pairs array positions 0 through 6 with the values 1 through 7. The
 * table is filled once in the static initializer, and readers get entries through the public
 * ordinalMap array.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class AnyMessageSwitchMap {
    public static final int[] ordinalMap;

    static {
        // The array length comes from FieldNumbers.values(7). The stores below write up to index
        // 6, so that length must be at least 7. A shorter array throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch. Any
        // index past 6 stays 0.
        ordinalMap = new int[FieldNumbers.values(7).length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
    }
}
