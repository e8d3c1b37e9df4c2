package com.belrorix.camerakit.internal;

/** The camera SDK's two-argument publishing step that also takes the wall clock (a metric event publisher is one). */
public interface SuspendBiFunction {
    Object invoke(Object first, Object second, Clock2 wallClock);
}
