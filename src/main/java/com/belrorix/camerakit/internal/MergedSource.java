// Stands for the SDK's single-to-stream operator (LensRepository's kind 0): when the single gives its value, the stream
// the mapper makes of it is subscribed and its items, error or end reach the observer; cancelling cancels whichever
// part is running (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class MergedSource extends Observable3 {
    public final int kind;
    public final Observable4 source;
    public final Function3 mapper;

    public MergedSource(int kind, Observable4 source, Function3 mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // The observer gets the Upstream before the single is subscribed, so a cancel at any point
        // reaches whichever part is running or comes later.
        Upstream upstream = new Upstream();
        observer.onSubscribe(upstream);
        source.subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The single's disposable and then the stream's subscription are stored in turn,
                // each replacing and disposing the one before.
                upstream.set(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // A value that arrives after cancel is dropped without calling the mapper.
                if (upstream.isCancelled()) {
                    return;
                }
                EventCallback stream;
                try {
                    // If the mapper throws or returns null, the error goes to the observer and no
                    // stream is subscribed.
                    stream = (EventCallback) java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null source");
                } catch (Throwable error) {
                    Assertions.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                stream.onEvent(new StreamObserver() {
                    @Override
                    public void onSubscribe(Cancellable3 disposable) {
                        upstream.set(disposable);
                    }

                    @Override
                    public void onNext(Object item) {
                        observer.onNext(item);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }

    /**
     * This stream run on the channel (LensRepository): subscribed on the channel's scheduler, and subscribed again there
     * after each error that the channel's filter accepts, once the network is connected; other errors, items and the end reach the subscriber.
     */
    public final Observer runOn(ConnectionRetryChannel channel) {
        Observable3 source = this;
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // Each subscriber gets its own ChannelSubscription, so retries happen per
                // subscriber.
                new ChannelSubscription(source, channel, subscriber).start();
            }
        };
    }

    /** One subscriber's run of a stream on a retry channel. */
    static final class ChannelSubscription implements Subscription, StreamObserver {
        final Observable3 source;
        final ConnectionRetryChannel channel;
        final Subscriber downstream;
        final AtomicReference upstream = new AtomicReference();
        volatile boolean cancelled;

        ChannelSubscription(Observable3 source, ConnectionRetryChannel channel, Subscriber downstream) {
            this.source = source;
            this.channel = channel;
            this.downstream = downstream;
        }

        void start() {
            // The subscriber gets the subscription before the source is subscribed, so it can
            // cancel before the first run starts.
            downstream.onSubscribe(this);
            subscribeSource();
        }

        void subscribeSource() {
            // Subscription runs on the channel's scheduler, and cancelled is checked when the task
            // runs, so a cancel in between skips it. Each retry goes through here again.
            channel.scheduler.scheduleDirect(() -> {
                if (!cancelled) {
                    source.onEvent(this);
                }
            });
        }

        /** After a connection error: subscribed again once the channel's no-network back-off source tells the network is connected. */
        void awaitNetwork() {
            // The watcher's subscription goes through onSubscribe, so it replaces the failed run's
            // subscription and a cancel reaches it. The next subscribeSource in turn replaces and
            // cancels the watcher.
            channel.owner.source.onEvent(new StreamObserver() {
                boolean connected;

                @Override
                public void onSubscribe(Cancellable3 disposable) {
                    ChannelSubscription.this.onSubscribe(disposable);
                }

                @Override
                public void onNext(Object status) {
                    // Only the first connected status re-subscribes. The connected flag keeps
                    // further statuses from starting more runs before the watcher is cancelled.
                    if (!connected && ((NetworkStatus) status).connected) {
                        connected = true;
                        subscribeSource();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // An error from the watcher itself goes to the subscriber without passing the
                    // filter.
                    ChannelSubscription.this.downstream.onError(error);
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            // Each new subscription replaces the last one, which is cancelled. One arriving after
            // cancel is cancelled at once.
            Cancellable3 previous = (Cancellable3) upstream.getAndSet(disposable);
            if (cancelled) {
                disposable.cancel();
            } else if (previous != null && previous != disposable) {
                previous.cancel();
            }
        }

        @Override
        public void onNext(Object item) {
            if (!cancelled) {
                downstream.onNext(item);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (cancelled) {
                return;
            }
            // The result is compared with Boolean.TRUE, so a null or false result from the filter
            // sends the error downstream.
            if (Boolean.TRUE.equals(channel.connectionErrorFilter.get(error))) {
                awaitNetwork();
            } else {
                downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!cancelled) {
                downstream.onComplete();
            }
        }

        /** Items are handed on as they come. */
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
            cancelled = true;
            // The reference is cleared, so a subscription arriving later is caught by the
            // cancelled check in onSubscribe.
            Cancellable3 current = (Cancellable3) upstream.getAndSet(null);
            if (current != null) {
                current.cancel();
            }
        }
    }

    /** The running part (the single, then the stream); cancelling disposes it and any part that comes later. */
    static final class Upstream implements Cancellable3 {
        final AtomicReference current = new AtomicReference();
        volatile boolean cancelled;

        void set(Object part) {
            // cancelled is read after the swap, so a part set just after cancel is still disposed.
            Object previous = current.getAndSet(part);
            if (cancelled) {
                dispose(part);
            } else if (previous != null && previous != part) {
                dispose(previous);
            }
        }

        private static void dispose(Object part) {
            // The single hands over a Disposable and the stream a Cancellable3, so both kinds are
            // handled.
            if (part instanceof Cancellable3) {
                ((Cancellable3) part).cancel();
            } else if (part instanceof Disposable) {
                ((Disposable) part).dispose();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            Object part = current.getAndSet(null);
            if (part != null) {
                dispose(part);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
