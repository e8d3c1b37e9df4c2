// Stands for the SDK's completable operator (minified, merged by kind); behaviour read from the call shape:
// kind 2 maps each item of a stream to a completion and merges them (done when the stream and every
// completion are done), kind 3 completes instead of failing when the predicate accepts the error,
// kind 4 subscribes to the source on the scheduler. Kind 0's users give it no job on the start path.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a completion from a source and an argument, with the kind choosing how the two are
 * joined. Kind 2 subscribes a MergeObserver to a stream, kind 3 wraps a completion in an
 * ErrorCompleteObserver, and kind 4 puts off the subscription to a task on the scheduler, with a
 * SerialHandle standing for it. Any other kind throws when subscribed. In kind 2 the MergeObserver
 * and its InnerObservers share one set of handles, a count of unfinished sources and a terminated
 * flag, so at most one end reaches the subscriber.
 */
public final class CouponsLazyInitializer extends BaseObservable {
    public final int kind;
    public final Object source;
    public final Object argument;

    public CouponsLazyInitializer(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        switch (this.kind) {
            case 2:
                ((Observable3) this.source).subscribe(new MergeObserver(observer, (Function3) this.argument));
                return;
            case 3:
                ((CompletionSource) this.source).subscribe(new ErrorCompleteObserver(observer, this.argument));
                return;
            case 4: {
                CompletionSource upstream = (CompletionSource) this.source;
                SerialHandle handle = new SerialHandle();
                // The subscriber gets the handle before anything is scheduled, so it can cancel at
                // once; a cancel made before the task runs is seen by the isCancelled check and
                // stops the upstream subscription.
                observer.onSubscribe((Cancellable3) handle);
                // setIfEmpty is needed because the task may run and subscribe before
                // scheduleDirect returns; the upstream handle that ForwardingObserver has already
                // set then stays, and the scheduled task's handle is not put over it.
                handle.setIfEmpty(((Scheduler) this.argument).scheduleDirect(() -> {
                    if (!handle.isCancelled()) {
                        upstream.subscribe(new ForwardingObserver(observer, handle));
                    }
                }));
                return;
            }
            default:
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    /** Holds the current handle; cancelling it cancels the held one and any set later. */
    static final class SerialHandle implements Cancellable3 {
        Cancellable3 current;
        volatile boolean cancelled;

        /**
         * A handle that arrives after cancel is cancelled at once instead of being kept, so
         * nothing set late outlives the cancel.
         */
        private synchronized void setIfEmpty(Cancellable3 next) {
            if (this.cancelled) {
                next.cancel();
            } else if (this.current == null) {
                this.current = next;
            }
        }

        /**
         * Unlike setIfEmpty, this replaces the held handle whatever it is, and the replaced one is
         * not cancelled.
         */
        synchronized void set(Cancellable3 next) {
            if (this.cancelled) {
                next.cancel();
            } else {
                this.current = next;
            }
        }

        @Override
        public void cancel() {
            Cancellable3 held;
            // The held handle is taken and cleared under the lock but cancelled after the lock is
            // released, so the other handle's cancel code never runs while this monitor is held.
            synchronized (this) {
                this.cancelled = true;
                held = this.current;
                this.current = null;
            }
            if (held != null) {
                held.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    /** Hands the completion on; its upstream handle goes into the subscriber's handle. */
    static final class ForwardingObserver implements CompletionObserver {
        final CompletionObserver downstream;
        final SerialHandle handle;

        ForwardingObserver(CompletionObserver downstream, SerialHandle handle) {
            this.downstream = downstream;
            this.handle = handle;
        }

        @Override
        public void onSubscribe(Cancellable3 upstream) {
            this.handle.set(upstream);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }
    }

    /** Kind 3: an error the predicate accepts ends the completion normally. */
    static final class ErrorCompleteObserver implements CompletionObserver {
        final CompletionObserver downstream;
        final Object predicate;

        ErrorCompleteObserver(CompletionObserver downstream, Object predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Cancellable3 upstream) {
            this.downstream.onSubscribe(upstream);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            boolean accepted;
            try {
                // The shared always-true helper (a ValueConverter, not a Predicate) accepts every error.
                accepted = !(this.predicate instanceof Predicate) || ((Predicate) this.predicate).test(error);
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            if (accepted) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(error);
            }
        }
    }

    /** Kind 2: one completion per item, all merged; the first error ends the whole. */
    static final class MergeObserver implements StreamObserver, Cancellable3 {
        final CompletionObserver downstream;
        final Function3 mapper;
        final Set<Cancellable3> handles = new LinkedHashSet<>();
        /**
         * The count starts at 1 for the outer stream itself. For example, two items raise it to 3,
         * the two inner completions bring it down to 1, and the stream's own end makes it 0, which
         * completes the subscriber; the order of these ends does not matter.
         */
        final AtomicInteger active = new AtomicInteger(1);
        /**
         * Set by whichever end, error or completion, reaches the subscriber first, so the
         * subscriber sees one terminal event.
         */
        final AtomicBoolean terminated = new AtomicBoolean();
        volatile boolean cancelled;

        MergeObserver(CompletionObserver downstream, Function3 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Cancellable3 upstream) {
            // The stream's handle joins the set, so cancelling this observer also stops the outer
            // stream.
            add(upstream);
            this.downstream.onSubscribe((Cancellable3) this);
        }

        /**
         * A handle added after cancel is cancelled straight away instead of being kept in the
         * cleared set.
         */
        void add(Cancellable3 handle) {
            synchronized (this.handles) {
                if (!this.cancelled) {
                    this.handles.add(handle);
                    return;
                }
            }
            handle.cancel();
        }

        void remove(Cancellable3 handle) {
            synchronized (this.handles) {
                this.handles.remove(handle);
            }
        }

        @Override
        public void onNext(Object item) {
            Object completion;
            try {
                completion = java.util.Objects.requireNonNull(this.mapper.apply(item), "The mapper returned a null CompletableSource");
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                // A mapper failure cancels the stream and every running completion before the
                // error goes on.
                cancel();
                onError(th);
                return;
            }
            // The count rises before the inner subscription, so a completion that ends during
            // subscribe cannot take the count to zero while the outer stream is still running.
            this.active.incrementAndGet();
            InnerObserver inner = new InnerObserver(this);
            if (completion instanceof CompletionSource) {
                ((CompletionSource) completion).subscribe(inner);
            } else {
                // A stream handed back as the completion: its items are dropped, its end counts.
                ((Observable3) completion).subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (this.terminated.compareAndSet(false, true)) {
                cancel();
                this.downstream.onError(error);
            } else {
                // Only the first error reaches the subscriber; later errors from other completions
                // go to Plugins.onError.
                Plugins.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // Both checks are needed: the count reaching zero means every source has ended, and
            // the flag keeps a completion from following an error already handed on.
            if (this.active.decrementAndGet() == 0 && this.terminated.compareAndSet(false, true)) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            Cancellable3[] held;
            synchronized (this.handles) {
                this.cancelled = true;
                held = this.handles.toArray(new Cancellable3[0]);
                this.handles.clear();
            }
            for (Cancellable3 handle : held) {
                handle.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    static final class InnerObserver implements CompletionObserver, StreamObserver {
        final MergeObserver parent;
        Cancellable3 upstream;

        InnerObserver(MergeObserver parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Cancellable3 upstream) {
            this.upstream = upstream;
            this.parent.add(upstream);
        }

        @Override
        public void onNext(Object item) {
        }

        @Override
        public void onComplete() {
            // The finished completion's handle leaves the set, so the set holds only live work;
            // the null check covers a completion that ends without having passed a handle first.
            if (this.upstream != null) {
                this.parent.remove(this.upstream);
            }
            this.parent.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            // An inner error is handled as the whole merge's error, cancelling the other
            // completions and the stream.
            this.parent.onError(error);
        }
    }
}
