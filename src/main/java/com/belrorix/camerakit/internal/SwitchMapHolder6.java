/*
 * Fills a static table sized to FieldNumbers.valuesOf(3) so that ordinals 0, 1 and 2 map to 1, 2
 * and 3, leaving any other slots at 0, for use by switch statements.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class SwitchMapHolder6 {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[FieldNumbers.valuesOf(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        switchMap = iArr;
    }
}
