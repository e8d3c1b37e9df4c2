/*
 * Translates ordinals of the FieldNumbers values(7) array into switch case numbers 1 to 7; for
 * example ordinal 3 maps to case 1 and ordinal 0 to case 6, and any slot left unset stays 0 and
 * matches no case.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class EnumSwitchMap2 {

    public static final int[] ordinalMap = new int[FieldNumbers.values(7).length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
