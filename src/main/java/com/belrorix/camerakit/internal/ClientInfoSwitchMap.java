/*
 * Builds a static table that maps an index into FieldNumbers.values(7) to a value from 1 to 7; for
 * example, index 3 maps to 1 and index 0 maps to 6. Any slot that is not set stays 0.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class ClientInfoSwitchMap {
    public static final int[] ORDINAL_MAP;

    static {
        // The table length follows the length of that values array.
        int[] map = new int[FieldNumbers.values(7).length];
        ORDINAL_MAP = map;
        // Each store is guarded on its own, so a NoSuchFieldError at one store leaves the others
        // set.
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
