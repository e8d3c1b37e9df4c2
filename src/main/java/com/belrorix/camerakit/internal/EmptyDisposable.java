/*
 * Provides two constant subscriptions that never hold values: poll yields null, isEmpty is always
 * true, clear and cancel do nothing, and offer throws.
 */
package com.belrorix.camerakit.internal;

public enum EmptyDisposable implements SequentialEventSubscription {

    INSTANCE,
    NEVER;

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int requestFusion(int i) {
        return 2;
    }

    @Override
    public final boolean isCancelled() {
        // Only INSTANCE reports cancelled; NEVER stays uncancelled even after cancel, because
        // cancel keeps no state.
        return this == INSTANCE;
    }
}
