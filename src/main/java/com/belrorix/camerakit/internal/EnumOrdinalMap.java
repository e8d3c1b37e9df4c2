/*
 * Holds a static table, sized by the length of ArrayTools.values(7), that maps positions 0 to 6 to
 * the values 1 to 7 in a fixed order. Each store is wrapped so that a NoSuchFieldError skips just
 * that entry, which then stays 0.
 */
package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;

public abstract class EnumOrdinalMap {

    public static final int[] ordinalMap = new int[ArrayTools.values(7).length];

    static {
        try {
            // Example: position 3 reads as 1, and position 0 reads as 6.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
