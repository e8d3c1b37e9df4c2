package com.belrorix.camerakit.internal;

/** The camera SDK's removal action: once its disposable is disposed, takes the statistics back out of the camera host's observers. */
public final class RemoveAction implements IoRunnable {
    public final int kind;
    public final CameraHost host;
    public final RunningStatistics statistics;

    public RemoveAction(int kind, CameraHost host, RunningStatistics statistics) {
        this.kind = kind;
        this.host = host;
        this.statistics = statistics;
    }

    @Override
    public final void run() {
        host.observers.remove(statistics);
    }
}
