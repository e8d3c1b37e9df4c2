/*
 * Same ordinal-to-label table as the dynamic-method variant: it is sized to FieldNumbers.values(7)
 * and maps seven indices to labels 1 through 7, once at class load.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class InvokeMethodOrdinals {
    // Maps the ordinal of a requested message method to its switch label.
    public static final int[] map = new int[FieldNumbers.values(7).length];

    static {
        // Each assignment is guarded separately, so one NoSuchFieldError cannot stop later slots
        // from filling. An unset slot reads 0, which matches no positive label.
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
