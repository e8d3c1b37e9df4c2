/*
 * Static table mapping StateKind ordinals to switch case numbers: index 3 to 1, 0 to 2, 1 to 3 and
 * 2 to 4, each assignment in its own NoSuchFieldError guard.
 */
package com.belrorix.camerakit.internal;

public abstract class SwitchMapHolder3 {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$StateKind;

    static
    {
        int[] switchMap = new int[StateKind.values().length];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$StateKind = switchMap;
    }
}
