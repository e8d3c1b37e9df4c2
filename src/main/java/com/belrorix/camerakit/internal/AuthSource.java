// Stands for the camera SDK's memory diagnostics source (kind 2 of the device-diagnostics sources): when attached it
// reports the app runtime's and the device's memory, total and available, to the reporter once.
package com.belrorix.camerakit.internal;

import android.app.ActivityManager;
import android.content.Context;

public final class AuthSource implements ScreenStateSource {
    public final Context context;
    public final ValueConsumer reporter;
    public final Runtime runtime;
    public final int kind;

    public AuthSource(Context context, ValueConsumer reporter, Runtime runtime, int kind) {
        this.context = context;
        this.reporter = reporter;
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.deferredOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        long now = System.currentTimeMillis();
        long max = runtime.maxMemory();
        long used = runtime.totalMemory() - runtime.freeMemory();
        reporter.accept(new MemoryInfo("runtime", max, max - used, now));
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            reporter.accept(new MemoryInfo("system", info.totalMem, info.availMem, now));
        }
        return EmptyDisposable.INSTANCE;
    }
}
