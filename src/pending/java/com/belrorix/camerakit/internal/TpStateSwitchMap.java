/*
 * Fills, once at class load, a table with one entry per TrackingProviderState value, setting
 * positions 0, 1 and 2 to 1, 2 and 3; any further positions keep 0.
 */
package com.belrorix.camerakit.internal;

public abstract class TpStateSwitchMap {
    public static final int[] trackingProviderStateMap;

    static {
        int[] map = new int[TrackingProviderState.values().length];
        trackingProviderStateMap = map;
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            trackingProviderStateMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            trackingProviderStateMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
