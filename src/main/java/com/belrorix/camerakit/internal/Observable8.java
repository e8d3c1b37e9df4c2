// Stands for the SDK's merged release action (minified): run() releases what its creator hands it; kind 11 clears a sample relay and disposes a subscription.
package com.belrorix.camerakit.internal;

public final class Observable8 implements IoRunnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Observable8(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // kind 11: the relay drops its registered statistics, then the subscription chain is disposed.
        if (first instanceof TaskExecutor) {
            ((TaskExecutor) first).observers.clear();
        }
        if (second instanceof Disposable) {
            ((Disposable) second).dispose();
        }
    }
}
