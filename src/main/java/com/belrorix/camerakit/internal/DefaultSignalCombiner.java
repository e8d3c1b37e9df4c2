// Stands for the camera SDK's default combiner of an event aggregator's two trigger signals: either one set fires it.
package com.belrorix.camerakit.internal;

public enum DefaultSignalCombiner implements PairMapper {
    INSTANCE;

    @Override
    public Object combine(Object first, Object second) {
        Intrinsics.checkNotNullParameter(first, "lifecycleSignal");
        Intrinsics.checkNotNullParameter(second, "externalSignal");
        return Boolean.valueOf(((Boolean) first).booleanValue() || ((Boolean) second).booleanValue());
    }
}
