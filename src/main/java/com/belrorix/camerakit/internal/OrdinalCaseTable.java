/*
 * Builds a static lookup table once, at class load. The table has one slot per value in
 * EnumValues.valuesOf(7), and labels 1 to 7 go to ordinals 3, 4, 2, 5, 6, 0 and 1 in turn.
 */
package com.belrorix.camerakit.internal;

import ordinals.EnumValues;

// Maps enum ordinals to the case labels of a switch.
public abstract class OrdinalCaseTable {
    /**
     * Any slot not assigned below keeps 0, which matches none of the labels 1 to 7.
     */
    public static final int[] mapping = new int[EnumValues.valuesOf(7).length];

    static {
        // Example: ordinal 3 maps to label 1, and ordinal 0 maps to label 6.
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
