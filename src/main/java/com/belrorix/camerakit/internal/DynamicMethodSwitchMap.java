/*
 * Static int table sized to the count that FieldNumbers.values(7) reports, filled with fixed
 * values at indices 0 to 6 when the class loads. mapping and indices refer to the same array, so a
 * write through any one of the three names is seen through the others.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public abstract class DynamicMethodSwitchMap {
    public static final int[] ordinal_movieListZoom = new int[FieldNumbers.values(7).length];
    public static final int[] mapping = ordinal_movieListZoom;
    public static final int[] indices = ordinal_movieListZoom;

    static {
        // Each store sits in its own try, so a NoSuchFieldError on one slot leaves the others
        // filled. A slot that is never set stays 0.
        try {
            ordinal_movieListZoom[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinal_movieListZoom[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinal_movieListZoom[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinal_movieListZoom[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinal_movieListZoom[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinal_movieListZoom[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinal_movieListZoom[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
