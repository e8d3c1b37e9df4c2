/*
 * Class-load table mapping positions of ArrayTools.values(7) to case labels. Position 3 gives 1, 4
 * gives 2, 2 gives 3, 5 gives 4, 6 gives 5, 0 gives 6 and 1 gives 7, and any unlisted position
 * reads 0.
 */
package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;

public abstract class MethodSwitchMaps4 {
    public static final int[] map = new int[ArrayTools.values(7).length];

    static {
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
