/*
 * Builds three separate int arrays at class load, each as long as FieldNumbers.values(3), holding
 * 1, 2 and 3 at positions 0, 1 and 2, with every other entry left 0.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class SwitchMaps {

    public static final int[] ordinalsA;
    public static final int[] ordinalsB;
    public static final int[] ordinalsC;

    static {
        // The length must be at least 3: an ArrayIndexOutOfBoundsException is not a
        // NoSuchFieldError, so the catches would not absorb it and class initialization would
        // fail.
        int lengthA = FieldNumbers.values(3).length;
        int[] arrA = new int[lengthA];
        try {
            arrA[0] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrA[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrA[2] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        ordinalsA = arrA;
        int lengthB = FieldNumbers.values(3).length;
        int[] arrB = new int[lengthB];
        try {
            arrB[0] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrB[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrB[2] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        ordinalsB = arrB;
        int lengthC = FieldNumbers.values(3).length;
        int[] arrC = new int[lengthC];
        try {
            arrC[0] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrC[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arrC[2] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        ordinalsC = arrC;
    }
}
