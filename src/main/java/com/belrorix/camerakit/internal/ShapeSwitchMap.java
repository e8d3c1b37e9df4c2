package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;

public abstract class ShapeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // Slots 0, 1 and 2 get labels 1, 2 and 3. Any later slot stays 0, which matches no label.
        int[] iArr = new int[ArrayTools.range(4).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        SWITCH_MAP = iArr;
    }
}
