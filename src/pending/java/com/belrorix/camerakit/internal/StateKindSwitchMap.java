/*
 * Translates StateKind ordinals 0, 1 and 2 into switch case labels 1, 2 and 3, and any further
 * ordinal keeps label 0.
 */
package com.belrorix.camerakit.internal;

public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$StateKind;

    static {
        int[] map = new int[StateKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$StateKind = map;
    }
}
