/*
 * A static switch table with one slot per FieldNumbers.valuesOf(7) entry, sending ordinals 4, 2
 * and 5 to cases 1, 2 and 3; other slots stay 0.
 */
package com.belrorix.camerakit.internal;

public abstract class ResultCodeMap {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[FieldNumbers.valuesOf(7).length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        switchMap = iArr;
    }
}
