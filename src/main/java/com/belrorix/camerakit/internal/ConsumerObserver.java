/*
 * Links a Consumer to an upstream source. wrap records the source, and build returns a
 * ProviderTask bound to this observer. cancel disposes the current subscription and clears the
 * consumer reference.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver implements WrappingFactory, Cancellable3 {
    public final LensStateHolder core;
    /**
     * cancel sets this to null, so anything reading it afterwards must expect null.
     */
    public final AtomicReference consumerRef;
    public Observable3 upstream;
    public final SerialDisposable disposable;

    public ConsumerObserver(LensStateHolder lensStateHolder, Consumer consumer) {
        NullChecks.checkParameter(consumer, "consumer");
        core = lensStateHolder;
        consumerRef = new AtomicReference(consumer);
        // Stays a placeholder until wrap replaces it.
        upstream = EmptyObservable.INSTANCE;
        disposable = new SerialDisposable();
    }

    @Override
    public final ObjectBuilder wrap(ObservableDispatchOperator consumer2Source) {
        upstream = consumer2Source;
        return this;
    }

    @Override
    public final Object build() {
        return new ProviderTask(this, 1);
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(disposable.reference);
        consumerRef.set(null);
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed((Cancellable3) disposable.reference.get());
    }
}
