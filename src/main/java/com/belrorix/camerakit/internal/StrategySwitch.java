package com.belrorix.camerakit.internal;

/**
 * The case table of Observable3.toFlowable's switch over the backpressure strategy, indexed by the
 * strategy's ordinal (missing, error, buffer, drop, latest): drop is case 1, latest 2, missing 3,
 * error 4, and buffer takes the default.
 */
public final class StrategySwitch {
    public static final int[] ordinals = {3, 4, 0, 1, 2};

    private StrategySwitch() {
    }
}
