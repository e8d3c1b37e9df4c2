/*
 * Seven-slot lookup table, sized by FieldNumbers.values(7).length and filled at class load, that
 * gives each slot a distinct case number from 1 to 7.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumHelpers.FieldNumbers;

public abstract class StatusOrdinalMap {
    /**
     * Order: slot 3 gives 1, 4 gives 2, 2 gives 3, 5 gives 4, 6 gives 5, 0 gives 6 and 1 gives 7.
     * A length under 7 would make a store throw ArrayIndexOutOfBoundsException, which the catches
     * do not cover.
     */
    public static final int[] ordinalMap = new int[FieldNumbers.values(7).length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
