/*
 * Fills a lookup table once, at class load. The table is sized from the length of the array
 * returned by EnumHelpers.ArrayTools.values(7), and it sends positions 0 to 6 to case numbers 1 to
 * 7 in a fixed shuffled order.
 */
package com.belrorix.camerakit.internal;

/**
 * Maps the ordinals of a seven-valued enum to the case numbers used by switch statements.
 */
public abstract class EnumIndexMap {

    public static final int[] INDEX = new int[EnumHelpers.ArrayTools.values(7).length];

    static {
        try {
            // Each store has its own try, so a NoSuchFieldError leaves only that entry at 0; for
            // example, position 3 gets case 1 and position 0 gets case 6.
            INDEX[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
