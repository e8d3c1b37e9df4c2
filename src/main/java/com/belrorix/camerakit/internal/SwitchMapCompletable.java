// Stands for the SDK's switch-map-to-completable operator: each item of the source is mapped to a
// completable (sj1), which replaces the one running before; it completes when the source and the last
// completable have completed, and fails with the first error.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapCompletable extends sj1 {
    public final Observable3 source;
    public final Function3 mapper;

    public SwitchMapCompletable(Observable3 source, Function3 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        // Each subscriber gets its own Outer, so the running completable, the done flag and the
        // completion guard belong to one subscription.
        source.subscribe(new Outer(observer, mapper));
    }

    static final class Outer implements StreamObserver, Cancellable3 {
        final CompletionObserver downstream;
        final Function3 mapper;
        /**
         * Holds the completable now running (its Inner), or null when none runs; innerComplete
         * compares against it, so an Inner that has been replaced cannot clear a newer one.
         */
        final AtomicReference<Inner> current = new AtomicReference<>();
        /**
         * Both onComplete and innerComplete can see the end; compareAndSet lets only one of them
         * call downstream.onComplete.
         */
        final AtomicBoolean completed = new AtomicBoolean();
        volatile Cancellable3 upstream;
        volatile boolean done;
        volatile boolean cancelled;

        Outer(CompletionObserver downstream, Function3 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            upstream = disposable;
            // Downstream gets the Outer itself as its handle, so cancelling downstream runs cancel
            // below, which stops the source and the running completable.
            downstream.onSubscribe((Cancellable3) this);
        }

        @Override
        public void onNext(Object item) {
            sj1 next;
            try {
                next = (sj1) mapper.apply(item);
            } catch (Throwable error) {
                // A mapper failure first stops the source so no more items arrive, then goes
                // through onError, which cancels the running completable and reports the error
                // once.
                upstream.cancel();
                onError(error);
                return;
            }
            Inner inner = new Inner(this);
            // The new Inner is made current before the old one is cancelled; with items A then B,
            // B's Inner replaces A's, A's is cancelled, and A's later completion is dropped by its
            // cancelled flag.
            Inner previous = current.getAndSet(inner);
            if (previous != null) {
                previous.cancel();
            }
            // Subscribing after the swap lets a completable that completes at once find its Inner
            // current and clear it.
            next.subscribe(inner);
        }

        @Override
        public void onError(Throwable error) {
            // After cancel, including the one an earlier error ran, later errors are dropped, so
            // downstream gets at most one terminal signal.
            if (cancelled) {
                return;
            }
            cancel();
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            done = true;
            // With no completable running, the source's completion ends everything; otherwise
            // innerComplete ends it when the last completable completes.
            if (current.get() == null && !cancelled && completed.compareAndSet(false, true)) {
                downstream.onComplete();
            }
        }

        void innerComplete(Inner inner) {
            // Succeeds only for the Inner still current and only after the source has completed;
            // e.g. the source completes while B runs, then B completes and ends downstream.
            if (current.compareAndSet(inner, null) && done && !cancelled
                    && completed.compareAndSet(false, true)) {
                downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            Cancellable3 up = upstream;
            if (up != null) {
                up.cancel();
            }
            // getAndSet(null) detaches the Inner, so a late completion of it fails innerComplete's
            // compareAndSet.
            Inner inner = current.getAndSet(null);
            if (inner != null) {
                inner.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    static final class Inner implements CompletionObserver {
        final Outer parent;
        volatile Disposable disposable;
        volatile boolean cancelled;

        Inner(Outer parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            // If cancel ran before the disposable arrived, it found nothing to dispose, so
            // disposal happens here.
            if (cancelled) {
                d.dispose();
            }
        }

        @Override
        public void onComplete() {
            // Drops signals from a completable that was replaced or cancelled.
            if (!cancelled) {
                parent.innerComplete(this);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!cancelled) {
                parent.onError(error);
            }
        }

        void cancel() {
            cancelled = true;
            Disposable d = disposable;
            if (d != null) {
                d.dispose();
            }
        }
    }
}
