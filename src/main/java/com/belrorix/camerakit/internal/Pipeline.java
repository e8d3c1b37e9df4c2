// Stands for the camera SDK's backpressured stream type that UriRequestDispatcher builds its remote API and config
// responses as (EmptyObservable and SourcePublisher2 are ones); the behaviour is read from the call shape: made from an
// on-subscribe action or another source, cut after a number of items, subscribed on a scheduler.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public interface Pipeline extends MessageCallback {
    /** The operators' default buffer size. */
    int bufferSize = Observer.DEFAULT_BUFFER_SIZE;

    /** A stream whose subscribers each run the action with an emitter of their own; items wait until requested. */
    static Created fromCallable(SubscribeAction action) {
        Objects.requireNonNull(action, "source is null");
        return new Created(action);
    }

    /** The given source as a stream: as it is when it is one already. */
    static Pipeline fromSource(MessageCallback source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof Pipeline) {
            return (Pipeline) source;
        }
        return new SourcePublisher2(source, 2);
    }

    /** This stream cut after its first count items: then the upstream is cancelled and the stream completes. */
    default Pipeline take(long count) {
        if (count < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was " + count);
        }
        Pipeline source = this;
        return observer -> source.accept(new ValueObserver() {
            long remaining = count;
            Subscription upstream;
            boolean done;

            @Override
            public void onSubscribe(Subscription subscription) {
                upstream = subscription;
                if (remaining == 0L) {
                    subscription.cancel();
                    done = true;
                    observer.onSubscribe(EmptySubscription.INSTANCE);
                    observer.onComplete();
                    return;
                }
                observer.onSubscribe(subscription);
            }

            @Override
            public void onNext(Object o) {
                if (done) {
                    return;
                }
                remaining--;
                observer.onNext(o);
                if (remaining == 0L) {
                    done = true;
                    upstream.cancel();
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (done) {
                    Plugins.onError(throwable);
                    return;
                }
                done = true;
                observer.onError(throwable);
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    observer.onComplete();
                }
            }
        });
    }

    /** A stream made from an on-subscribe action; its emitter buffers the items until they are requested. */
    final class Created implements Pipeline {
        public final SubscribeAction action;

        public Created(SubscribeAction action) {
            this.action = action;
        }

        /** This stream with its action run on the given scheduler. */
        public final ScheduledPipeline subscribeOn(Scheduler scheduler) {
            Objects.requireNonNull(scheduler, "scheduler is null");
            return new ScheduledPipeline(this, scheduler);
        }

        @Override
        public void accept(ValueObserver observer) {
            BufferEmitter emitter = new BufferEmitter(observer);
            observer.onSubscribe(emitter);
            try {
                action.subscribe(emitter);
            } catch (Throwable error) {
                Checks.throwIfFatal(error);
                emitter.fail(error);
            }
        }
    }

    /** One subscriber's emitter: holds items and the end until the subscriber asks for them. */
    final class BufferEmitter extends Emitter implements Subscription {
        final ValueObserver observer;
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        final AtomicLong requested = new AtomicLong();
        boolean ended;
        Throwable error;
        boolean finished;

        BufferEmitter(ValueObserver observer) {
            this.observer = observer;
        }

        @Override
        public void emit(Object value) {
            if (value == null) {
                fail(new NullPointerException("onNext called with a null value"));
                return;
            }
            synchronized (this) {
                if (ended || isDisposed()) {
                    return;
                }
                queue.add(value);
            }
            drain();
        }

        @Override
        public void complete() {
            synchronized (this) {
                if (ended) {
                    return;
                }
                ended = true;
            }
            drain();
        }

        @Override
        public void fail(Throwable failure) {
            synchronized (this) {
                if (ended) {
                    Plugins.onError(failure);
                    return;
                }
                ended = true;
                error = failure;
            }
            drain();
        }

        @Override
        public void request(long n) {
            if (n <= 0L) {
                return;
            }
            requested.getAndAccumulate(n, (current, more) -> current + more < 0L ? Long.MAX_VALUE : current + more);
            drain();
        }

        @Override
        public void cancel() {
            dispose();
            synchronized (this) {
                queue.clear();
            }
        }

        private synchronized void drain() {
            if (finished) {
                return;
            }
            while (!isDisposed() && requested.get() > 0L && !queue.isEmpty()) {
                requested.decrementAndGet();
                observer.onNext(queue.poll());
            }
            if (ended && queue.isEmpty() && !isDisposed()) {
                finished = true;
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
                dispose();
            }
        }
    }
}
