/*
 * Fills a lookup table from an ordinal to a case number 1 to 7, once, at class load. The table is
 * sized by the array that EnumUnboxing.FieldNumbers.createArray(7) returns. Slots 3, 4, 2, 5, 6, 0
 * and 1 receive 1 through 7 in that order, so indexMap[3] is 1 and indexMap[0] is 6; slots never
 * written stay 0.
 */
package com.belrorix.camerakit.internal;

public abstract class OrdinalIndexMap {
    public static final int[] indexMap;

    static {
        int[] map = new int[EnumUnboxing.FieldNumbers.createArray(7).length];
        indexMap = map;
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[0] = 6;
        } catch (NoSuchFieldError e) {
            // already 0
        }
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {
            // already 0
        }
    }
}
