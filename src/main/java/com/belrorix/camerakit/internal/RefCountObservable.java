/*
 * Shares one upstream connection of a replaying source among subscribers by counting them in a
 * ResourceTask kept in state, with every change made under this object's lock. Each
 * subscribeActual raises the count and wraps the subscriber together with this and the state. The
 * first subscriber on a fresh state also connects: it reuses or installs a ReplaySubscriber in the
 * source's pendingRef and subscribes it upstream. release lowers the count and clearIfIdle drops
 * an idle state. Once the state is gone, both remove from pendingRef a ReplaySubscriber whose
 * isCancelled reports true, so the next connect creates a new one.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class RefCountObservable extends Observer {
    public final ForwardingSubscriber2 source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public ResourceTask state;

    public RefCountObservable(ForwardingSubscriber2 source, long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        ResourceTask state;
        boolean connect;
        synchronized (this) {
            state = this.state;
            if (state == null) {
                state = new ResourceTask(this, 0);
                this.state = state;
            }
            // A zero count on an existing state means a timer may be pending on it; disposing it
            // keeps the state alive for the new subscriber.
            long j = state.count;
            if (j == 0) {
                AtomicDisposable atomicDisposable = state.timer;
                if (atomicDisposable != null) {
                    DisposableHelper.dispose(atomicDisposable);
                }
            }
            j++;
            state.count = j;
            // Connects only once per state: with count 0 before, the first caller sees 1 and
            // connects, while a second sees 2 and just subscribes.
            if (!state.done && j == 1) {
                state.done = true;
                connect = true;
            } else {
                connect = false;
            }
        }
        // Subscribing happens outside the lock, after the count is already raised.
        this.source.subscribe(new DebounceTimedSubscriber(subscriber, this, state));
        if (connect) {
            ForwardingSubscriber2 forwardingSubscriber2 = this.source;
            ReplaySubscriber replaySubscriber;
            retry:
            while (true) {
                // Reuses the current ReplaySubscriber unless it is absent or reports cancelled;
                // otherwise a fresh one with a new ReplayBuffer is swapped in.
                replaySubscriber = (ReplaySubscriber) forwardingSubscriber2.pendingRef.get();
                if (replaySubscriber != null && !replaySubscriber.isCancelled()) {
                    break;
                }
                ReplayBuffer replayBuffer;
                try {
                    replayBuffer = new ReplayBuffer();
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    throw ExceptionHelper.wrapOrThrow(th);
                }
                ReplaySubscriber replaySubscriber2 = new ReplaySubscriber(replayBuffer, forwardingSubscriber2.pendingRef);
                AtomicReference atomicReference = forwardingSubscriber2.pendingRef;
                // Retries the swap while pendingRef still holds the old value; if another thread
                // replaced it, the outer loop reads the new one instead.
                do {
                    if (atomicReference.compareAndSet(replaySubscriber, replaySubscriber2)) {
                        replaySubscriber = replaySubscriber2;
                        break retry;
                    }
                } while (atomicReference.get() == replaySubscriber);
            }
            boolean z2 = false;
            // The flag named cancelled is turned from false to true here as a claim. Only the
            // caller whose compare-and-set succeeds subscribes the ReplaySubscriber upstream.
            if (!replaySubscriber.cancelled.get() && replaySubscriber.cancelled.compareAndSet(false, true)) {
                z2 = true;
            }
            try {
                // If accept throws, the claim is undone so a later connect can try again, and the
                // error is rethrown, wrapped unless fatal.
                state.accept(replaySubscriber);
            } catch (Throwable th2) {
                Checks.throwIfFatal(th2);
                if (z2) {
                    replaySubscriber.cancelled.compareAndSet(true, false);
                }
                Checks.throwIfFatal(th2);
                throw ExceptionHelper.wrapOrThrow(th2);
            }
            if (z2) {
                forwardingSubscriber2.upstream.subscribe(replaySubscriber);
            }
        }
    }

    public final void release(ResourceTask ref) {
        synchronized (this) {
            // A stale ref from an already replaced state is ignored.
            if (this.state == ref) {
                AtomicDisposable atomicDisposable = ref.timer;
                if (atomicDisposable != null) {
                    DisposableHelper.dispose(atomicDisposable);
                    ref.timer = null;
                }
                long j = ref.count - 1;
                ref.count = j;
                // At zero the state is forgotten, so the next subscriber builds a new one and
                // connects again.
                if (j == 0) {
                    this.state = null;
                    ForwardingSubscriber2 forwardingSubscriber2 = this.source;
                    ReplaySubscriber replaySubscriber = (ReplaySubscriber) forwardingSubscriber2.pendingRef.get();
                    if (replaySubscriber != null && replaySubscriber.isCancelled()) {
                        AtomicReference atomicReference = forwardingSubscriber2.pendingRef;
                        // Stops once the swap to null succeeds or another thread has already
                        // changed pendingRef.
                        while (!atomicReference.compareAndSet(replaySubscriber, null) && atomicReference.get() == replaySubscriber) {
                        }
                    }
                }
            }
        }
    }

    public final void clearIfIdle(ResourceTask timeout) {
        synchronized (this) {
            // Acts only when nobody is subscribed and this state is still current.
            if (timeout.count == 0 && timeout == this.state) {
                this.state = null;
                // The held subscription is read before the state is disposed. When none was held,
                // the state is just marked connected and pendingRef is left alone.
                Cancellable3 cancellable3 = (Cancellable3) timeout.get();
                DisposableHelper.dispose(timeout);
                if (cancellable3 == null) {
                    timeout.connected = true;
                } else {
                    ForwardingSubscriber2 forwardingSubscriber2 = this.source;
                    ReplaySubscriber replaySubscriber = (ReplaySubscriber) forwardingSubscriber2.pendingRef.get();
                    if (replaySubscriber != null && replaySubscriber.isCancelled()) {
                        AtomicReference atomicReference = forwardingSubscriber2.pendingRef;
                        while (!atomicReference.compareAndSet(replaySubscriber, null) && atomicReference.get() == replaySubscriber) {
                        }
                    }
                }
            }
        }
    }
}
