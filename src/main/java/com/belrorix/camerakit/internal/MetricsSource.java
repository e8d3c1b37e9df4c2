// Stands for the camera SDK's device-diagnostics source (merged by kind): when attached it collects the GL
// strings (kind 0) or the storage figures (kind 1) once, off the caller's thread, and hands them to the reporter.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class MetricsSource implements ScreenStateSource {
    public final Context context;
    public final ValueConsumer reporter;
    public final int kind;

    public MetricsSource(Context context, ValueConsumer reporter, int kind) {
        this.context = context;
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.deferredOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        // The collector runs once on its own thread (the GL one makes its own context current
        // there); nothing is left running to cancel afterwards.
        Thread collector = new Thread(new DiagnosticsCollector(this.reporter, this.kind), "DiagnosticsRecordCollectors");
        collector.start();
        return EmptyDisposable.INSTANCE;
    }
}
