/*
 * Delivers a Boolean to a pending Consumer at most once and relays subscribers to a
 * PublishSubject. The constructor registers a RunnableDispatcher for this object with the given
 * CompositeDisposable, so the dispatcher is tied to that container's lifetime.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceConsumerSubscription implements EventCallback, GroupRepositoryProvider {
    public final AtomicReference pendingConsumer;
    public final PublishSubject disposables;

    public OnceConsumerSubscription(CompositeDisposable compositeDisposable) {
        super();
        this.disposables = new PublishSubject();
        new AtomicBoolean(false);
        this.pendingConsumer = new AtomicReference();

        RunnableDispatcher dispatcher = new RunnableDispatcher(this, 10);
        compositeDisposable.add(new DisposableHolder(dispatcher, 1));
    }

    @Override
    public final Object get(Object o) {
        Boolean value = (Boolean) o;
        // A null value throws NullPointerException before any consumer is touched.
        value.getClass();
        // getAndSet(null) takes and clears the consumer atomically, so with concurrent calls only
        // one of them delivers, and later calls do nothing.
        Consumer consumer = (Consumer)this.pendingConsumer.getAndSet(null);
        if (consumer != null) {
            consumer.accept(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onEvent(StreamObserver observer) {
        Preconditions.checkNotNullParameter(observer, "observer");
        // Observers join the PublishSubject directly, so they see only events emitted after they
        // subscribe.
        this.disposables.subscribe(observer);
    }
}
