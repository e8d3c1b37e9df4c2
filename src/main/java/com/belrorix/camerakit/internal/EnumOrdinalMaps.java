/*
 * Builds six lookup tables at class load, each an int array whose slots hold 1-based case numbers,
 * with unset slots left at 0. Each table's length comes from FieldNumbers.values with the argument
 * shown. Every store has its own try, so a NoSuchFieldError skips only that slot. The catches do
 * not cover ArrayIndexOutOfBoundsException, so each length must exceed the highest slot written to
 * it.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumHelpers.FieldNumbers;

public abstract class EnumOrdinalMaps {
    public static final int[] modeMap;
    public static final int[] formatMap;
    public static final int[] sourceMap;
    public static final int[] qualityMap;
    public static final int[] policyMap;
    public static final int[] stateMap;

    static {
        // Reordered: slot 2 gives 1, slot 1 gives 2, slot 0 gives 3 and slot 3 gives 4.
        int[] iArr = new int[FieldNumbers.values(4).length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        modeMap = iArr;
        // In order: slots 0 to 2 give 1 to 3.
        int[] iArr2 = new int[FieldNumbers.values(3).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        formatMap = iArr2;
        // In order: slots 0 to 3 give 1 to 4.
        int[] iArr3 = new int[FieldNumbers.values(4).length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[3] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        sourceMap = iArr3;
        // Rotated: slot 1 gives 1, slot 2 gives 2 and slot 0 gives 3.
        int[] iArr4 = new int[FieldNumbers.values(3).length];
        try {
            iArr4[1] = 1;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr4[2] = 2;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr4[0] = 3;
        } catch (NoSuchFieldError unused14) {
        }
        qualityMap = iArr4;
        // In order: slots 0 to 2 give 1 to 3.
        int[] iArr5 = new int[FieldNumbers.values(3).length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr5[1] = 2;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr5[2] = 3;
        } catch (NoSuchFieldError unused17) {
        }
        policyMap = iArr5;
        // Two slots: slot 0 gives 1 and slot 1 gives 2.
        int[] iArr6 = new int[FieldNumbers.values(2).length];
        try {
            iArr6[0] = 1;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr6[1] = 2;
        } catch (NoSuchFieldError unused19) {
        }
        stateMap = iArr6;
    }
}
