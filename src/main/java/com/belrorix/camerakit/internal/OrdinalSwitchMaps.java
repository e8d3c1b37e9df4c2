/*
 * Builds two lookup tables, sized by FieldNumbers.values(4) and values(6), in which each of the
 * first four or six slots holds its position plus one.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class OrdinalSwitchMaps {
    public static final int[] FOUR_VALUE_ORDINALS;
    public static final int[] SIX_VALUE_ORDINALS;

    static {
        // Zero in a slot means no mapping, which is why stored values start at 1, and any slot
        // past the filled ones stays zero. Each assignment sits in its own NoSuchFieldError catch,
        // so one failure leaves the others in place.
        int[] fourValues = new int[FieldNumbers.values(4).length];
        try {
            fourValues[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValues[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValues[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValues[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        FOUR_VALUE_ORDINALS = fourValues;
        int[] sixValues = new int[FieldNumbers.values(6).length];
        try {
            sixValues[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sixValues[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sixValues[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sixValues[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            sixValues[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            sixValues[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        SIX_VALUE_ORDINALS = sixValues;
    }
}
