// Stands for the SDK's no-op profiler that a session registers when nothing profiles it.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

public final class NoOpProfiler implements Profiler {
    public static final NoOpProfiler INSTANCE = new NoOpProfiler();

    private NoOpProfiler() {
    }
}
