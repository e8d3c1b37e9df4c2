package com.belrorix.camerakit.internal;

import java.util.Objects;

/**
 * A source of items for a Subscriber that asks for them (backpressure). Subclasses deliver in
 * subscribeActual.
 */
public abstract class Observer {

    /** Default prefetch and buffer size of the operators; the rx2.buffer-size property sets it. */
    public static final int DEFAULT_BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    public final void subscribe(Subscriber subscriber) {
        Objects.requireNonNull(subscriber, "s is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            Plugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(Subscriber subscriber);

    /** The given source as a flowable of its items: already one, so it is handed back as it is. */
    public static Observer from(Observer source) {
        Objects.requireNonNull(source, "source is null");
        return source;
    }

    /** Replaces an error with one last item, value, and then completes. */
    public final Observer onErrorReturn(Object value) {
        Observer source = this;
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                source.subscribe(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscriber.onSubscribe(subscription);
                    }

                    @Override
                    public void onNext(Object item) {
                        subscriber.onNext(item);
                    }

                    @Override
                    public void onError(Throwable error) {
                        subscriber.onNext(value);
                        subscriber.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        };
    }
}
