/*
 * Builds a table, sized to StateKind.values(), that turns a StateKind ordinal into a switch case
 * number.
 */
package com.belrorix.camerakit.internal;

public abstract class EnumSwitchMap6 {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$StateKind = new int[StateKind.values().length];

    static {
        // Ordinal 3 gives 1, 0 gives 2, 1 gives 3, 2 gives 4 and 4 gives 5. Any further ordinal
        // stays 0 and falls to the default case.
        try {
            $SwitchMap$com$snap$camerakit$internal$StateKind[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$StateKind[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$StateKind[1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$StateKind[2] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$StateKind[4] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
