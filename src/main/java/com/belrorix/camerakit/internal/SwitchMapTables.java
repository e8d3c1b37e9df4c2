/*
 * Builds two static lookup tables at class load, each sized by an enum count from FieldNumbers and
 * filled with 1-based case numbers. Each assignment sits in its own try block, so a failure in one
 * leaves that slot at 0 and the others still get filled.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class SwitchMapTables {
    public static final int[] fourEntryMapping;
    public static final int[] sixEntryMapping;

    static {
        int[] is = new int[FieldNumbers.enumValues(4).length];
        try {
            // Index 1 maps to 1, 2 to 2, 0 to 3 and 3 to 4, so case 3 of a switch on this table
            // handles index 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        fourEntryMapping = is;
        int[] is1 = new int[FieldNumbers.enumValues(6).length];
        try {
            // Here index i simply maps to i+1; any slot past index 5 stays 0.
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        sixEntryMapping = is1;
    }
}
