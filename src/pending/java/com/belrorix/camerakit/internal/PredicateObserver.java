/*
 * Sits between one upstream source and one downstream Observer2, and hands itself to downstream as
 * the Disposable so that disposing it disposes upstream. onSubscribe must come first, because
 * dispose, isDisposed and the failure paths in onNext read upstream, which stays null until then.
 * The done flag is the only mutable state besides upstream, and each kind uses it differently.
 */
package com.belrorix.camerakit.internal;

// Kind 0 drops items while their state is pending, then forwards everything;
// any other kind forwards items until a stop event arrives and then completes.
public final class PredicateObserver implements Observer2, Disposable {
    public final int kind;
    public final Observer2 downstream;
    public Disposable upstream;
    /**
     * In kind 0 the first non-pending item sets it, after which items skip the check. In other
     * kinds the stop event, completion or error sets it, after which items are ignored.
     */
    public boolean done;

    public PredicateObserver(Observer2 downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public final void onNext(Object obj) {
        Observer2 downstream = this.downstream;

        switch (kind) {
            case 0: {
                if (!done) {
                    try {
                        StateUpdate item = (StateUpdate) obj;
                        NullSafety.checkParam(item, "it");
                        // A pending update is dropped; for example, pending, pending, ready
                        // forwards only the ready item and every item after it.
                        if (item.state instanceof PendingState) {
                            return;
                        }
                    } catch (Throwable throwable) {
                        Checks.throwIfFatal(throwable);
                        this.upstream.dispose();
                        downstream.onError(throwable);
                        return;
                    }
                    done = true;
                    downstream.onNext(obj);
                    return;
                }
                downstream.onNext(obj);
                return;
            }
            default: {
                boolean stopUntil;

                if (!done) {
                    try {
                        LifecycleEvent item = (LifecycleEvent) obj;
                        NullSafety.checkParam(item, "it");
                        // The stop event itself is never forwarded; downstream sees completion
                        // instead.
                        stopUntil = item instanceof StopEvent;
                    } catch (Throwable throwable) {
                        // Routed through this observer's own onError, so done is set and later
                        // signals stay away from downstream.
                        Checks.throwIfFatal(throwable);
                        this.upstream.dispose();
                        onError(throwable);
                        return;
                    }

                    if (stopUntil) {
                        done = true;
                        upstream.dispose();
                        downstream.onComplete();
                    } else {
                        downstream.onNext(obj);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
            default: {
                upstream.dispose();
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0: {
                // Kind 0 passes terminal signals straight through, with no done check.
                downstream.onComplete();
                return;
            }
            default: {
                // Completes downstream at most once, whether completion comes from upstream or
                // from a stop event.
                if (!done) {
                    done = true;
                    downstream.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0: {
                downstream.onError(th);
                return;
            }
            default: {
                // Errors that arrive after a stop event or an earlier terminal signal go to
                // ErrorSink instead of downstream.
                if (done) {
                    ErrorSink.handleError(th);
                } else {
                    done = true;
                    downstream.onError(th);
                }
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
            default: {
                // Only a disposable that validate accepts is stored and announced downstream.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    downstream.onSubscribe(this);
                }
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0:
            default: {
                return this.upstream.isDisposed();
            }
        }
    }
}
