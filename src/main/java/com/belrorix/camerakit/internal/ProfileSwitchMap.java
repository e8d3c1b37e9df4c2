/*
 * Static int table sized by ArrayTools.range(7) and filled at class load with the same
 * slot-to-value pairs as ModeSwitchMap, from slot 3 holding 1 to slot 1 holding 7.
 */
package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;

public abstract class ProfileSwitchMap {
    public static final int[] SWITCH_MAP = new int[ArrayTools.range(7).length];

    static {
        // A NoSuchFieldError in any one store is swallowed and leaves that slot at 0.
        try {
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
