/*
 * A static switch table with one slot per FieldNumbers.valuesOf(5) entry, sending ordinals 3, 4, 0
 * and 1 to cases 1 to 4; every other slot stays 0.
 */
package com.belrorix.camerakit.internal;

public abstract class EnumSwitchMap4 {
    public static final int[] switchMap = new int[FieldNumbers.valuesOf(5).length];

    static {
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
