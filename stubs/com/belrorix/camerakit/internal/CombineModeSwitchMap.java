// Stands for the SDK's switch map over CombineMode: CHAIN is case 1, COMBINE_LATEST case 2.
package com.belrorix.camerakit.internal;

public final class CombineModeSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$CombineMode = new int[CombineMode.values().length];

    static {
        $SwitchMap$com$snap$camerakit$internal$CombineMode[CombineMode.CHAIN.ordinal()] = 1;
        $SwitchMap$com$snap$camerakit$internal$CombineMode[CombineMode.COMBINE_LATEST.ordinal()] = 2;
    }

    private CombineModeSwitchMap() {
    }
}
