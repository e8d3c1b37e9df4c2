/*
 * Subscriber that, for each success value, subscribes a new consumer of that value to a
 * PublishSubject2 built around the upstream, tracking every such subscription in one
 * CompositeDisposable. cancel disposes that composite, and isCancelled reports its disposed flag.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class SingleDeferredSubscriber implements EventSink2, Cancellable3 {
    public final CompositeDisposable observer;
    public final PublishSubject2 source;

    public SingleDeferredSubscriber(Observable4 upstream, CompositeDisposable observer, SessionFactoryFunction factory) {
        this.observer = observer;
        this.source = new PublishSubject2(new HandlerWrapper(upstream, new LensListenerAdapter(factory, 3), 0));
    }

    @Override
    public final void onSuccess(Object obj) {
        SessionEventConsumer consumer = new SessionEventConsumer(obj, 13);
        Observable4 source = this.source;
        Objects.requireNonNull(source, "source is null");
        EmptyHolder noOp = SharedUtils.noOpInstance;
        CompositeDisposable observer = this.observer;
        AutoReleaseObserver releaseObserver = new AutoReleaseObserver(observer, consumer, null, noOp);
        // The observer joins the composite before subscribing, so cancel can reach it as soon as
        // its subscription starts.
        observer.add(releaseObserver);
        source.subscribe(releaseObserver);
    }

    @Override
    public final void cancel() {
        this.observer.dispose();
    }

    @Override
    public final boolean isCancelled() {
        return this.observer.disposed;
    }
}
