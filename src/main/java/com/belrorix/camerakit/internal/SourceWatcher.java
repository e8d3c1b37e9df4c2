// Stands for the SDK's diagnostics source that watches one of its schedulers (kind 0: the main one, 1: the auxiliary one); the native watchdog is not rebuilt, so it reports no samples.
package com.belrorix.camerakit.internal;

public final class SourceWatcher implements ScreenStateSource {
    public final Object scheduler;
    public final Object reporter;
    public final int kind;

    public SourceWatcher(Object scheduler, Object reporter, int kind) {
        this.scheduler = scheduler;
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.deferredOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        return EmptyDisposable.INSTANCE;
    }
}
