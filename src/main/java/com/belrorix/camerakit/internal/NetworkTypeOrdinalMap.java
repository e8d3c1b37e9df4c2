/*
 * Fills a lookup table once at class load, sized by SyntheticHelpers.values(7).length. It maps
 * ordinals 3, 4, 2, 5, 6, 0 and 1 to 1 through 7 in that order, and any slot not listed stays 0.
 * Each store has its own catch, so a NoSuchFieldError from one leaves the others in place.
 */
package com.belrorix.camerakit.internal;

import support.SyntheticHelpers;

public abstract class NetworkTypeOrdinalMap {
    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] ORDINAL_MAP = new int[SyntheticHelpers.values(7).length];

    static {
        // The table needs at least seven slots, because a shorter one throws
        // ArrayIndexOutOfBoundsException, which none of these catches handle.
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
