/*
 * Fills, once at class load, a table sized to EnumSupport.FieldNumbers.values(7), mapping
 * positions 3, 4, 2, 5, 6, 0 and 1 to the values 1 through 7 in that order. Any other position
 * keeps 0, and each store sits in its own try that ignores NoSuchFieldError.
 */
package com.belrorix.camerakit.internal;

public abstract class LensSwitchMap {
    public static final int[] stateMap;

    static {
        int[] map = new int[EnumSupport.FieldNumbers.values(7).length];
        stateMap = map;
        try {
            map[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
