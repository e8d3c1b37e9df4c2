// The camera SDK's stream with lifecycle hooks: each new subscription's handle goes to onSubscribe, and onDispose
// runs when that subscriber disposes before the upstream is cancelled.
package com.belrorix.camerakit.internal;

public final class HookedObservable extends Observable3 {
    public final Observable3 source;
    public final ValueConsumer onSubscribe;
    public final IoRunnable onDispose;

    public HookedObservable(Observable3 source, ValueConsumer onSubscribe, IoRunnable onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(final StreamObserver downstream) {
        this.source.subscribe(new StreamObserver() {
            // Set once the onSubscribe hook has thrown; from then on every upstream signal is
            // dropped, so downstream sees the hook's error and nothing else.
            private boolean failed;

            @Override
            public void onSubscribe(final Cancellable3 upstream) {
                try {
                    onSubscribe.accept(upstream);
                } catch (Throwable error) {
                    // On a hook failure the upstream is cancelled first, and downstream still gets
                    // onSubscribe before onError so it receives its handle ahead of any terminal
                    // signal.
                    upstream.cancel();
                    failed = true;
                    downstream.onSubscribe(upstream);
                    downstream.onError(error);
                    return;
                }
                // Downstream gets a wrapper rather than the upstream handle, so that its cancel
                // can run onDispose on the way.
                downstream.onSubscribe(new Cancellable3() {
                    @Override
                    public void cancel() {
                        // onDispose runs only while the upstream is still live, so a second
                        // cancel, or one after the upstream was already cancelled, skips it; its
                        // errors go to Plugins.onError and the upstream is cancelled regardless.
                        if (!upstream.isCancelled()) {
                            try {
                                onDispose.run();
                            } catch (Throwable error) {
                                Plugins.onError(error);
                            }
                        }
                        upstream.cancel();
                    }

                    @Override
                    public boolean isCancelled() {
                        return upstream.isCancelled();
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                if (!failed) {
                    downstream.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!failed) {
                    downstream.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!failed) {
                    downstream.onComplete();
                }
            }
        });
    }
}
