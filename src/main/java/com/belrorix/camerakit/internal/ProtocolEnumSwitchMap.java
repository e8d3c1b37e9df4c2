/*
 * Builds ordinalMap, which translates an ordinal of FieldNumbers.values(6) into the case number a
 * switch uses.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class ProtocolEnumSwitchMap {
    public static final int[] ordinalMap;

    static {
        // Ordinals 0 to 3 map to 1 to 4 in order, while 4 and 5 swap to give 6 and 5. Any further
        // ordinal stays 0 and reaches the default case.
        int[] iArr = new int[FieldNumbers.values(6).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[5] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError e6) {
        }
        ordinalMap = iArr;
    }
}
