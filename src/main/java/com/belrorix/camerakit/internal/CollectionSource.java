// Stands for the SDK's completable that merges a collection of completable sources (kind 5): it completes once all of them have, and fails on the first error.
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes every source in the collection with one shared set of disposables, a pending counter
 * and a done flag, and ends the downstream once. It completes when the counter reaches zero and
 * fails with the first error. The counter starts at 1 for the subscription loop itself, so sources
 * that complete synchronously while the loop is still running cannot bring it to zero early. The
 * loop's own decrement at the end releases that hold.
 */
public final class CollectionSource extends BaseObservable {
    public final Collection sources;
    public final int kind;

    public CollectionSource(Collection sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(CompletionObserver downstream) {
        CompositeDisposable set = new CompositeDisposable();
        downstream.onSubscribe((Cancellable3) set);
        AtomicInteger pending = new AtomicInteger(1);
        AtomicBoolean done = new AtomicBoolean();
        for (Object source : sources) {
            if (set.isDisposed()) {
                return;
            }
            // A null element disposes the sources already subscribed and fails the downstream. The
            // done flag keeps it from doing so if an inner has already ended it.
            if (source == null) {
                set.dispose();
                if (done.compareAndSet(false, true)) {
                    downstream.onError(new NullPointerException("One of the sources is null"));
                }
                return;
            }
            pending.incrementAndGet();
            ((CompletionSource) source).subscribe(new MergeInner(set, pending, done, downstream));
        }
        // With an empty collection the counter goes from 1 to 0 here, so the downstream completes
        // at once.
        if (pending.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
            downstream.onComplete();
        }
    }

    /** Watches one merged source. */
    static final class MergeInner implements CompletionObserver {
        final CompositeDisposable set;
        final AtomicInteger pending;
        final AtomicBoolean done;
        final CompletionObserver downstream;

        MergeInner(CompositeDisposable set, AtomicInteger pending, AtomicBoolean done, CompletionObserver downstream) {
            this.set = set;
            this.pending = pending;
            this.done = done;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            set.add(disposable);
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            set.add(disposable);
        }

        @Override
        public void onComplete() {
            if (pending.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable error) {
            // Once done is set, later errors go to the global handler rather than the downstream,
            // which must see only one terminal event.
            set.dispose();
            if (done.compareAndSet(false, true)) {
                downstream.onError(error);
            } else {
                Plugins.onError(error);
            }
        }
    }
}
