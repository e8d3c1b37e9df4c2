/*
 * Holds a static int table, sized by FieldNumbers.values(7), whose slots 0 to 6 receive the case
 * numbers 1 to 7 in a fixed permutation when the class initializes.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class ArrayIndexSwitchMap {

    public static final int[] ArrayIndexSwitchMap_SwitchMapHolder = new int[FieldNumbers.values(7).length];

    static {
        // Each store sits in its own try block, so a NoSuchFieldError raised in one would not skip
        // the stores after it; for example slot 3 maps to case 1 and slot 0 to case 6.
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[6] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[0] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ArrayIndexSwitchMap_SwitchMapHolder[1] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
