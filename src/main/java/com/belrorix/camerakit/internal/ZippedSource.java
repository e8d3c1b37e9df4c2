// Stands for the camera SDK's zip of single-value sources: when every source has given its value, the zipper gets them
// in source order as one array; a source that ends empty or fails ends the zip the same way and cancels the others.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ZippedSource extends Deferred {
    public final MaybeSource[] sources;
    public final Function3 zipper;

    public ZippedSource(MaybeSource[] sources, Function3 zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        // Each subscriber gets its own Zip, which holds the collected values, one inner observer
        // per source, and the countdown.
        Zip zip = new Zip(observer, zipper, sources.length);
        // The downstream receives its cancellable before any source is subscribed, so it can
        // cancel while the sources are still being subscribed.
        observer.onSubscribe(zip);
        // The loop stops once the zip has ended. For example, if source 0 completes empty right
        // away, sources 1 and later are never subscribed.
        for (int i = 0; i < sources.length && !zip.isCancelled(); i++) {
            sources[i].subscribe(zip.inners[i]);
        }
    }

    static final class Zip implements Cancellable3 {
        final MaybeObserver downstream;
        final Function3 zipper;
        final Object[] values;
        final Inner[] inners;
        final AtomicInteger remaining;
        final AtomicBoolean done = new AtomicBoolean();

        Zip(MaybeObserver downstream, Function3 zipper, int count) {
            this.downstream = downstream;
            this.zipper = zipper;
            // Values are stored at their source's index, so the array keeps source order whatever
            // order the values arrive in.
            this.values = new Object[count];
            this.inners = new Inner[count];
            for (int i = 0; i < count; i++) {
                inners[i] = new Inner(this, i);
            }
            // This counts the sources that still have to give a value. With three sources it goes
            // 3, 2, 1, 0, and the zipper runs on the success that brings it to 0.
            this.remaining = new AtomicInteger(count);
        }

        void success(int index, Object value) {
            values[index] = value;
            // The done flag makes sure only one terminal signal goes out, even if a cancel, error
            // or completion races with the last success.
            if (remaining.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                Object zipped;
                try {
                    // The zipper gets a copy of the array, not the array that is being filled.
                    zipped = zipper.apply(values.clone());
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    // If the zipper fails, its error goes downstream. No inner needs cancelling
                    // here, because every source has already succeeded.
                    downstream.onError(error);
                    return;
                }
                downstream.onSuccess(zipped);
            }
        }

        void error(Throwable error) {
            if (done.compareAndSet(false, true)) {
                // The other sources are cancelled before the error goes downstream, so none of
                // them keeps running for a result that will not be used.
                cancelInners();
                downstream.onError(error);
            }
        }

        void complete() {
            if (done.compareAndSet(false, true)) {
                cancelInners();
                downstream.onComplete();
            }
        }

        void cancelInners() {
            for (Inner inner : inners) {
                Cancellable3 upstream = inner.upstream;
                // An inner whose source was never subscribed has no upstream yet, so it is
                // skipped.
                if (upstream != null) {
                    upstream.cancel();
                }
            }
        }

        @Override
        public void cancel() {
            if (done.compareAndSet(false, true)) {
                cancelInners();
            }
        }

        @Override
        public boolean isCancelled() {
            // This reports true after any end of the zip, whether success, error, empty completion
            // or cancel.
            return done.get();
        }
    }

    static final class Inner implements MaybeObserver {
        final Zip parent;
        final int index;
        /**
         * This field is volatile because cancelInners may read it on a different thread from the
         * one that set it.
         */
        volatile Cancellable3 upstream;

        Inner(Zip parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
        }

        @Override
        public void onSuccess(Object value) {
            parent.success(index, value);
        }

        @Override
        public void onError(Throwable error) {
            parent.error(error);
        }

        @Override
        public void onComplete() {
            parent.complete();
        }
    }
}
