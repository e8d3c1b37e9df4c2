/*
 * Profiler configuration with no overrides; its constructor only builds a singleton set of
 * Profiler.Event's class, null-checks it and keeps nothing.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

import java.util.Collections;

public final class ProfilerConfiguration implements Profiler.Configuration {
    public ProfilerConfiguration() {
        Intrinsics.checkNotNullExpressionValue(Collections.singleton(Profiler.Event.class), "singleton(element)");
    }
}
