// The SDK's merged stream operator (minified name Single): kind 1 runs an action once the stream ends or is disposed, kind 5 goes on with a fallback stream after an error, the two-source form runs a completion source, then the stream.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Picks the Relay's role by kind: kind 0 subscribes to arg first and to source once arg completes,
 * kind 1 runs the IoRunnable arg once when the stream ends or is cancelled, and other kinds map a
 * first error through the Function3 arg to a fallback stream.
 */
public final class Single extends WrappedSource {
    public final Object arg;
    public final int kind;

    public Single(EventCallback source, Object arg, int kind) {
        super(source);
        this.arg = arg;
        this.kind = kind;
    }

    /** Subscribes to {@code first} and, once it completes, to {@code then}. */
    public Single(EventCallback first, EventCallback then) {
        // The later stream goes in source and the first in arg, which kind 0 subscribes to first
        // while passing source as the next stream.
        super(then);
        this.arg = first;
        this.kind = 0;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (kind) {
            case 0:
                ((EventCallback) arg).onEvent(new Relay(observer, source, null, false));
                return;
            case 1:
                source.onEvent(new Relay(observer, null, (IoRunnable) arg, true));
                return;
            default:
                // Any kind other than 0 and 1 takes this branch, so arg must be a Function3 there.
                source.onEvent(new Relay(observer, null, (Function3) arg, false));
        }
    }

    static final class Relay implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final EventCallback next;
        final Object handler;
        final boolean finallyAction;
        /**
         * Guards a one-time step: the switch to next, the switch to the fallback, or the finally
         * action, whichever this Relay uses.
         */
        final AtomicBoolean finished = new AtomicBoolean();
        volatile Cancellable3 upstream;
        volatile boolean cancelled;

        Relay(StreamObserver downstream, EventCallback next, Object handler, boolean finallyAction) {
            this.downstream = downstream;
            this.next = next;
            this.handler = handler;
            this.finallyAction = finallyAction;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            // On resubscription after a switch, only upstream is replaced, since downstream
            // already holds this Relay; if the Relay was cancelled meanwhile, the new upstream is
            // cancelled at once.
            boolean first = upstream == null;
            upstream = disposable;
            if (cancelled) {
                disposable.cancel();
            } else if (first) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Only the first error becomes a fallback; an error from the fallback itself finds
            // finished set and goes downstream.
            if (handler instanceof Function3 && finished.compareAndSet(false, true)) {
                EventCallback fallback;
                try {
                    fallback = (EventCallback) ((Function3) handler).apply(t);
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    downstream.onError(th);
                    return;
                }
                fallback.onEvent(this);
                return;
            }
            downstream.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            // Kind 0's first completion subscribes next with this same Relay; the second
            // completion finds finished set and completes downstream.
            if (next != null && finished.compareAndSet(false, true)) {
                next.onEvent(this);
                return;
            }
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void cancel() {
            cancelled = true;
            Cancellable3 current = upstream;
            if (current != null) {
                current.cancel();
            }
            // Cancelling also runs kind 1's action, and the finished flag keeps that action to one
            // run.
            runFinally();
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        private void runFinally() {
            if (finallyAction && finished.compareAndSet(false, true)) {
                try {
                    ((IoRunnable) handler).run();
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    Plugins.onError(th);
                }
            }
        }
    }
}
