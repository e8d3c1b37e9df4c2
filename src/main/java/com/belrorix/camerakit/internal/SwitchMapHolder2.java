/*
 * Builds a lookup table from enum ordinal to switch case number. Its size comes from
 * FieldNumbers.newArray(7). The filled entries are 0→6, 1→7, 2→3, 3→1, 4→2, 5→4 and 6→5; any slot
 * left at 0 falls to a switch's default branch.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class SwitchMapHolder2 {
    public static final int[] switchMap;

    static {
        // The table's length comes from the array that FieldNumbers builds rather than from a
        // literal.
        int[] map = new int[FieldNumbers.newArray(7).length];
        switchMap = map;
        try {
            // Each entry sits in its own try block, so a NoSuchFieldError leaves only that slot at
            // 0 and the remaining entries are still filled.
            map[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
