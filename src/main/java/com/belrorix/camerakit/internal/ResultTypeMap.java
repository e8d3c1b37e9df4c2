/*
 * Lookup table that maps an index from 0 to 6 to a case number from 1 to 7. It is filled once when
 * the class loads.
 */
package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;

public abstract class ResultTypeMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$ResultType;

    static {
        // The length comes from ArrayTools.createArray(7). The writes reach index 6, so the array
        // needs at least seven slots or class initialization fails.
        int[] iArr = new int[ArrayTools.createArray(7).length];
        $SwitchMap$com$snap$camerakit$internal$ResultType = iArr;
        try {
            // Each write sits in its own try block, so a NoSuchFieldError in one leaves the others
            // in place. For example, index 3 maps to 1 and index 0 maps to 6.
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$ResultType[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
