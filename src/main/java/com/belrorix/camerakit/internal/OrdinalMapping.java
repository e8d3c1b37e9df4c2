/*
 * Fills, once at class initialisation, a table sized by EnumSupport.ArrayTools.values(7) that maps
 * indices 0 to 6 to 1 to 7 in a fixed order, for example index 3 to 1 and index 0 to 6; any other
 * slots keep 0.
 */
package com.belrorix.camerakit.internal;

public abstract class OrdinalMapping {

    public static final int[] ordinalMap = new int[EnumSupport.ArrayTools.values(7).length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
