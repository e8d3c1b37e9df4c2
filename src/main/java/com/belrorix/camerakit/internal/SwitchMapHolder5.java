/*
 * Builds a static lookup table when the class loads, sending positions 3, 4, 2, 5, 6, 0 and 1 to
 * the values 1 through 7 in that order.
 */
package com.belrorix.camerakit.internal;

public abstract class SwitchMapHolder5 {

    /**
     * The length comes from Ordinals.values(7); the stores below reach index 6, and any slot not
     * written stays 0.
     */
    public static final int[] ORDINAL_MAP = new int[Ordinals.values(7).length];

    static {
        // Each store has its own try, so a NoSuchFieldError skips only that slot and the later
        // stores still run.
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
