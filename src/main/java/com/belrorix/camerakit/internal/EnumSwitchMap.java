/*
 * Maps positions in the FieldNumbers values array to case numbers 1 to 7 for a switch; for
 * example, position 3 maps to case 1 and position 0 to case 6. Unassigned slots stay 0, and each
 * assignment sits in its own try, so one failure leaves the rest set.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class EnumSwitchMap {
    public static final int[] switchMap = new int[FieldNumbers.values(7).length];

    static {
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
