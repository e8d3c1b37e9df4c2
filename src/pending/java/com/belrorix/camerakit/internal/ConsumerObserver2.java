/*
 * Observer that forwards each incoming value to a consumer while its held disposable is not yet
 * disposed. A failure inside the consumer becomes a cancel followed by an error signal.
 */
package com.belrorix.camerakit.internal;

public final class ConsumerObserver2 extends CallbackDisposable implements ValueObserver {
    public final ValueConsumer consumer;

    public ConsumerObserver2(CompositeDisposable compositeDisposable, ValueConsumer consumer) {
        super(compositeDisposable, null, SharedUtils.noOpInstance);
        this.consumer = consumer;
    }

    @Override
    public final void onNext(Object obj) {
        if (get() != DisposableHelper.DISPOSED) {
            try {
                this.consumer.accept(obj);
            } catch (Throwable th) {
                // Fatal throwables are handed to throwIfFatal first. The held handle is cancelled
                // before onError runs.
                Assertions.throwIfFatal(th);
                ((Cancellable3) get()).cancel();
                onError(th);
            }
        }
    }
}
