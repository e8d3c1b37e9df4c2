// Stands for the camera SDK's published stream: one subscription to the source, shared by every
// observer once it is connected (by connect, a connection, or the first observer of autoConnect).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PublishedStream extends ReplayableObservable {
    public final Observable3 source;
    private final PublishSubject subject = new PublishSubject();
    private final AtomicBoolean connected = new AtomicBoolean();

    public PublishedStream(Observable3 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamObserver streamObserver) {
        subject.subscribe(streamObserver);
    }

    @Override
    public void connect() {
        subscribeActual((ValueConsumer) handle -> { });
    }

    /** Subscribes the shared observer to the source once; the connection gets the source's handle. */
    @Override
    public void subscribeActual(ValueConsumer connection) {
        if (!connected.compareAndSet(false, true)) {
            return;
        }
        source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                connection.accept(disposable);
                subject.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object t) {
                subject.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                subject.onError(t);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }
        });
    }

    /** A stream that connects this one when its first observer subscribes. */
    public Observable3 autoConnect() {
        PublishedStream published = this;
        return new Observable3() {
            @Override
            public void subscribeActual(StreamObserver streamObserver) {
                published.subscribe(streamObserver);
                published.connect();
            }
        };
    }
}
