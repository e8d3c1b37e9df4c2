package com.belrorix.camerakit.internal;

public abstract class IndexSwitchMap {

    public static final int[] INDEX_MAP = new int[UnboxedEnums.FieldNumbers.values(7).length];

    static {
        try {
            INDEX_MAP[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            INDEX_MAP[1] = 7;
        } catch (NoSuchFieldError e) {
        }

    }
}
