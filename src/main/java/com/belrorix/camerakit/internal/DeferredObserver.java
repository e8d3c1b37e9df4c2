/*
 * Observer with two behaviours, chosen by the constructor through mode. In mode 0 it forwards
 * items and, if the upstream completes without sending any, subscribes itself to a fallback source
 * whose signals reach the same downstream. In mode 1 the first item or completion from the
 * upstream triggers a single subscription to the task's own source, and later errors go to
 * Plugins. Both modes store each new upstream handle in the arbiter.
 */
package com.belrorix.camerakit.internal;

public final class DeferredObserver implements StreamObserver {
    public final int mode;

    public final StreamObserver downstream;
    public final Observable3 source;
    /** Mode 0: no item seen yet; mode 1: already terminated. */
    public boolean empty;
    public final AtomicDisposable arbiter;

    /**
     * Mode 0: forwards items and, when the upstream completes without any, subscribes to the fallback source.
     */
    public DeferredObserver(StreamObserver observer, Observable3 producer) {
        this.mode = 0;
        this.downstream = observer;
        this.source = producer;
        this.empty = true;
        this.arbiter = new AtomicDisposable(1);
    }

    /**
     * Mode 1: on the first item or completion, subscribes to the task's source.
     */
    public DeferredObserver(ReactiveTask task, AtomicDisposable arbiter, StreamObserver observer) {
        this.mode = 1;
        this.source = task;
        this.arbiter = arbiter;
        this.downstream = observer;
    }

    @Override
    public final void onNext(Object value) {
        switch (this.mode) {
            case 0:
                if (this.empty) {
                    this.empty = false;
                }
                this.downstream.onNext(value);
                break;
            default:
                this.onComplete();
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                if (empty) {
                    empty = false;
                    // empty is cleared before subscribing, so the fallback's completion takes the
                    // else branch; an empty upstream followed by an empty fallback yields one
                    // downstream completion.
                    this.source.subscribe(this);
                } else {
                    downstream.onComplete();
                }
                break;
            default:
                // empty starts false in mode 1, so only the first item or completion subscribes;
                // it is set before subscribing, so a repeat is ignored.
                if (!empty) {
                    empty = true;
                    Observable3 taskSource = (Observable3) ((ReactiveTask) source).source;
                    taskSource.subscribe(new SwitchingObserver2(this, 1));
                }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                downstream.onError(e);
                break;
            default:
                // Once the switch has fired, errors from the original upstream go to
                // Plugins.onError instead of the downstream.
                if (empty) {
                    Plugins.onError(e);
                } else {
                    empty = true;
                    downstream.onError(e);
                }
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        switch (this.mode) {
            case 0:
                AtomicDisposable arbiter = this.arbiter;
                // getClass throws NullPointerException on a null arbiter before replace runs.
                arbiter.getClass();
                DisposableHelper.replace(arbiter, disposable);
                break;
            default:
                DisposableHelper.replace(this.arbiter, disposable);
        }
    }
}
