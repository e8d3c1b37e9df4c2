// Stands for the SDK's switch table of the output purposes its profiler reports: RECORDING is case 1, SNAPSHOT case 2; PREVIEW (not reported) has none.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public abstract class SwitchMapHolder4 {
    /** Indexed by the purpose's ordinal (PREVIEW, RECORDING, SNAPSHOT). */
    public static final int[] SWITCH_MAP = new int[FieldNumbers.values(3).length];

    static {
        SWITCH_MAP[1] = 1;
        SWITCH_MAP[2] = 2;
    }
}
