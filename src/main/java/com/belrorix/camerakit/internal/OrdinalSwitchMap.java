/*
 * Builds, once when the class loads, a table that maps enum ordinals to the switch case numbers 1
 * through 7. The table's size comes from the array that EnumSupport.ArrayTools.values(7) returns.
 * Each store is wrapped in its own try block, so a NoSuchFieldError leaves only that slot at zero
 * and does not stop class initialization. A zero slot matches no case.
 */
package com.belrorix.camerakit.internal;

public abstract class OrdinalSwitchMap {
    public static final int[] ordinalMap;
    public static final int[] mapping;

    static {
        ordinalMap = new int[EnumSupport.ArrayTools.values(7).length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
        // Both fields refer to the same array, so a write through one is seen through the other.
        mapping = ordinalMap;
    }
}
