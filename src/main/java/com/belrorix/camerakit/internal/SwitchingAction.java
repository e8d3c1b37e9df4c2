// Stands for the SDK's merged completion action (minified): run() runs the first action it was given, then the second
// (kind 5: the publish completion, then its handler); once cancelled, it runs nothing.
package com.belrorix.camerakit.internal;

public final class SwitchingAction implements IoRunnable, Cancellable {
    private volatile boolean cancelled;
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() throws java.io.IOException {
        if (cancelled) {
            return;
        }
        runOne(first);
        runOne(second);
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    private static void runOne(Object action) throws java.io.IOException {
        if (action instanceof IoRunnable) {
            ((IoRunnable) action).run();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
