/*
 * Builds a lookup table, sized by FieldNumbers.values(7), that maps index positions 0 to 6 to
 * switch case numbers 1 to 7. Each store has its own try, so a NoSuchFieldError at one entry
 * leaves the others set.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class FieldSwitchMap {
    public static final int[] ordinals;

    static {
        // Any index beyond the seven assigned below keeps the value 0.
        int[] iArr = new int[FieldNumbers.values(7).length];
        ordinals = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
