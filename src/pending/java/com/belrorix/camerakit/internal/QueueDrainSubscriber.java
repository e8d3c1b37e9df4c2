/*
 * Bridges pushed signals to a downstream that requests values, emitting no more than it asked for.
 * Every signal first stores its effect, whether a value, the error or the done flag, and then
 * calls drainQueue. The workInProgress counter lets only one thread emit; concurrent callers just
 * raise the count so the active drainer makes another pass. Termination is signalled only once the
 * store is empty, and cancellation discards what is stored. The one-argument constructor selects
 * mode 1, the capacity constructor mode 0.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Mode 0 buffers every value in a queue; mode 1 keeps only the latest value.
public final class QueueDrainSubscriber extends BaseEmitter {
    /**
     * Written before the volatile done, so a drainer that sees done also sees the error.
     */
    public Throwable error;
    /**
     * Volatile so drainers on other threads see termination.
     */
    public volatile boolean done;

    public final int mode;

    /**
     * An UnboundedQueue in mode 0 or an AtomicReference in mode 1, cast at each use according to
     * mode.
     */
    public final Object queue;
    /**
     * Zero when no drain runs; each signal increments it, and the drainer subtracts the passes it
     * has handled.
     */
    public final AtomicInteger workInProgress;

    public QueueDrainSubscriber(EmitterSink delegate) {
        super(delegate);
        this.mode = 1;

        queue = new AtomicReference<>();
        workInProgress = new AtomicInteger();
    }

    public QueueDrainSubscriber(EmitterSink downstream, int capacity) {
        super(downstream);
        mode = 0;

        queue = new UnboundedQueue(capacity);
        workInProgress = new AtomicInteger();
    }

    @Override
    public final void onNext(Object value) {
        // Values after termination or cancellation are dropped silently. A null value fails the
        // subscriber instead of being stored, since null in the store means empty to the drain
        // loop.
        switch (mode) {
            case 0:
                if (!done && !isCancelled()) {
                    if (value == null) {
                        fail(ErrorFactory.create("onNext called with a null value."));
                    } else {
                        UnboundedQueue tcQueue = (UnboundedQueue) queue;
                        tcQueue.offer(value);
                        drainQueue();
                    }
                }
                break;
            // Mode 1 overwrites any value not yet drained, so only the newest survives.
            default:
                if (!done && !isCancelled()) {
                    if (value == null) {
                        fail(ErrorFactory.create("onNext called with a null value."));
                    } else {
                        ((AtomicReference) queue).set(value);
                        drainQueue();
                    }
                }
                break;
        }
    }

    @Override
    public final void onComplete() {
        // Completion only sets done; the drain loop signals it after the store empties, so values
        // already stored still reach downstream.
        switch (mode) {
            case 0:
                done = true;
                drainQueue();
                break;
            default:
                done = true;
                drainQueue();
                break;
        }
    }

    @Override
    public final boolean onError(Throwable throwable) {
        // Returns false when already terminated or cancelled, leaving the first error in place;
        // otherwise stores the error and returns true.
        boolean result;
        switch (mode) {
            case 0:
                if (!done && !isCancelled()) {
                    error = throwable;
                    result = true;
                    done = true;
                    drainQueue();
                } else {
                    result = false;
                }
                break;
            default:
                if (!done && !isCancelled()) {
                    error = throwable;
                    result = true;
                    done = true;
                    drainQueue();
                } else {
                    result = false;
                }
                break;
        }

        return result;
    }

    @Override
    public final void onRequested() {
        switch (mode) {
            case 0:
                drainQueue();
                break;
            default:
                drainQueue();
                break;
        }
    }

    @Override
    public final void clearQueue() {
        Object obj;
        AtomicInteger atomicInt;

        switch (mode) {
            case 0:
                atomicInt = workInProgress;
                if (atomicInt.getAndIncrement() == 0) {
                    obj = queue;
                    ((UnboundedQueue) obj).clear();
                }
                break;
            default:
                atomicInt = workInProgress;
                if (atomicInt.getAndIncrement() == 0) {
                    obj = queue;
                    ((AtomicReference) obj).lazySet(null);
                }
                break;
        }
    }

    /**
     * Only the caller that moves workInProgress up from 0 drains. Each pass reads the requested
     * amount, emits until it is met or the store is empty, and hands the emitted count to
     * Checks.produced. Example: the drainer enters at 1 and two signals raise the counter to 3.
     * The first pass subtracts 1, leaving 2, so it loops; the next pass subtracts 2, reaching 0,
     * and exits.
     */
    public final void drainQueue() {
        long requested;
        long emitted;
        int missed;
        boolean isDropped;
        boolean pendingSignals;
        switch (mode) {
            case 0:
                if (workInProgress.getAndIncrement() == 0) {
                    ValueSink downstreamObserver = downstream;
                    UnboundedQueue tcQueue = (UnboundedQueue) queue;
                    missed = 1;

                    do {
                        requested = get();
                        emitted = 0L;

                        while (emitted != requested) {
                            if (isCancelled()) {
                                tcQueue.clear();
                                return;
                            }
                            // done is read before polling, so a value stored before completion is
                            // emitted before completion is signalled.
                            pendingSignals = done;
                            Object nextValue = tcQueue.poll();
                            boolean isEmpty = nextValue == null;

                            if (pendingSignals && isEmpty) {
                                Throwable error = this.error;
                                if (error != null) {
                                    signalError(error);
                                } else {
                                    signalComplete();
                                }
                                return;
                            }
                            if (isEmpty) {
                                break;
                            }

                            downstreamObserver.onNext(nextValue);
                            emitted += 1L;
                        }
                        // Even with demand used up, termination is checked. With 2 requested and 2
                        // stored values plus done, both are emitted, the loop exits, and this
                        // check completes immediately instead of waiting for another request.
                        if (emitted == requested) {
                            if (isCancelled()) {
                                tcQueue.clear();
                                return;
                            }
                            pendingSignals = done;
                            isDropped = tcQueue.isEmpty();

                            if (pendingSignals && isDropped) {
                                Throwable terminalError = this.error;
                                if (terminalError != null) {
                                    signalError(terminalError);
                                } else {
                                    signalComplete();
                                }
                                return;
                            }
                        }
                        if (emitted != 0L) {
                            Checks.produced(this, emitted);
                        }

                        missed = workInProgress.addAndGet(-missed);
                    } while (missed != 0);
                }
                break;
            default:
                // Same loop over a single slot. getAndSet(null) takes the value and empties the
                // slot in one step, so a value set meanwhile stays for the next pass.
                if (workInProgress.getAndIncrement() == 0) {
                    ValueSink downstreamSubscriber = downstream;
                    AtomicReference atomicValueRef = (AtomicReference) queue;
                    missed = 1;

                    while (true) {
                        requested = get();
                        emitted = 0L;

                        while (emitted != requested) {
                            if (isCancelled()) {
                                atomicValueRef.lazySet(null);
                                return;
                            }

                            pendingSignals = done;
                            Object value = atomicValueRef.getAndSet(null);
                            boolean isNull = value == null;

                            if (pendingSignals && isNull) {
                                Throwable terminalError = error;
                                if (terminalError != null) {
                                    signalError(terminalError);
                                } else {
                                    signalComplete();
                                }
                                return;
                            }
                            if (isNull) {
                                break;
                            }
                            downstreamSubscriber.onNext(value);
                            emitted += 1L;
                        }
                        if (emitted == requested) {
                            if (isCancelled()) {
                                atomicValueRef.lazySet(null);
                                return;
                            }
                            pendingSignals = done;
                            // Peeks without taking, so a value stored when demand ran out waits
                            // for the next request.
                            isDropped = atomicValueRef.get() == null;

                            if (pendingSignals && isDropped) {
                                Throwable terminalError = error;
                                if (terminalError != null) {
                                    signalError(terminalError);
                                } else {
                                    signalComplete();
                                }
                                return;
                            }
                        }

                        if (emitted != 0L) {
                            Checks.produced(this, emitted);
                        }

                        missed = workInProgress.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    }
                }
                break;
        }
    }
}
