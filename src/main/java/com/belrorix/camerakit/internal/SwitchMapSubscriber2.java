/*
 * Maps each upstream item to a new inner publisher and relays only the newest inner's values
 * downstream, cancelling the previous inner on every switch. inner holds the active
 * ConcatInnerSubscriber, null when none is active, or the pre-cancelled TERMINATED sentinel after
 * an error or cancel, which blocks further installs. The AtomicInteger value counts pending drain
 * calls so only one thread drains at a time. drain polls the current inner up to the demand in
 * requested, then asks that inner for as many values as it emitted.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSubscriber2 extends AtomicInteger implements Subscriber, Subscription {
    public static final ConcatInnerSubscriber TERMINATED;
    static {
        TERMINATED = new ConcatInnerSubscriber(null, -1L, 1);
        ObjectHelper.cancel(TERMINATED);
    }

    public final Subscriber actual;
    public final Combiner mapper;
    public final int prefetch;

    public final ErrorCollector errors;

    public final AtomicReference inner = new AtomicReference();

    public final AtomicLong requested = new AtomicLong();

    public Subscription upstream;

    public volatile long index;

    public volatile boolean done;
    public volatile boolean cancelled;

    public SwitchMapSubscriber2(Subscriber actual, Combiner mapper, int prefetch) {
        this.actual = actual;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errors = new ErrorCollector();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (ObjectHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.actual.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        long idx = index + 1;
        index = idx;

        ConcatInnerSubscriber current = (ConcatInnerSubscriber) inner.get();
        if (current != null) {
            ObjectHelper.cancel(current);
        }

        MessageCallback p;

        try {
            Object mapped = mapper.apply(t);
            Objects.requireNonNull(mapped, "The publisher returned is null");
            p = (MessageCallback) mapped;
        } catch (Throwable e) {
            Assertions.throwIfFatal(e);
            upstream.cancel();
            onError(e);
            return;
        }

        ConcatInnerSubscriber nextInner = new ConcatInnerSubscriber(this, idx, prefetch);

        // The install loop gives up once inner is TERMINATED, so a concurrent error or cancel is
        // never overwritten, and retries when another thread changed inner between get and
        // compareAndSet.
        for (;;) {
            current = (ConcatInnerSubscriber) inner.get();
            if (current == TERMINATED) {
                return;
            }
            if (inner.compareAndSet(current, nextInner)) {
                break;
            }
        }

        p.subscribe(nextInner);
    }

    @Override
    public void onError(Throwable t) {
        if (!done) {
            // After done, or when the error collector rejects the throwable, the error goes to
            // Plugins.onError instead of downstream.
            if (ExceptionHelper.addThrowable(errors, t)) {
                ConcatInnerSubscriber current = (ConcatInnerSubscriber)inner.getAndSet(TERMINATED);

                if (current != TERMINATED && current != null) {
                    ObjectHelper.cancel(current);
                }

                done = true;

                drain();
                return;
            }
        }
        Plugins.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;

        drain();
    }

    @Override
    public void request(long n) {
        if (ObjectHelper.validate(n)) {
            Intrinsics.add(requested, n);
            long idx = index;
            // Before any upstream item has arrived, an unbounded request goes upstream; once items
            // have arrived, new demand is served from the current inner through drain.
            if (idx == 0) {
                upstream.request(Long.MAX_VALUE);
            } else {
                drain();
            }
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;

            upstream.cancel();

            ConcatInnerSubscriber current = (ConcatInnerSubscriber)inner.getAndSet(TERMINATED);

            if (current != TERMINATED && current != null) {
                ObjectHelper.cancel(current);
            }

            errors.terminate();
        }
    }

    public void drain() {
        // A non-zero previous count means another thread is draining; the increment makes that
        // thread loop once more, so this call can return.
        if (getAndIncrement() != 0) {
            return;
        }

        Subscriber a = actual;

        int missing = 1;
        for (;;) {
            if (cancelled) {
                return;
            }

            // Completion waits until the inner slot is empty, so values still queued in the last
            // inner are delivered before onComplete; an error ends the stream at once.
            if (done) {
                if (errors.get() != null) {
                    ConcatInnerSubscriber current = (ConcatInnerSubscriber)inner.getAndSet(TERMINATED);
                    if (current != TERMINATED && current != null) {
                        ObjectHelper.cancel(current);
                    }
                    errors.tryTerminateConsumer(a);
                    return;
                } else if (inner.get() == null) {
                    a.onComplete();
                    return;
                }
            }

            ConcatInnerSubscriber current = (ConcatInnerSubscriber)inner.get();
            boolean innerDone = current != null;
            SimpleQueue q = innerDone ? current.queue : null;

            if (q != null) {
                long requestAmount = requested.get();
                long emitted = 0L;

                boolean retrySwitch = false;
                for (;;) {
                    if (emitted == requestAmount) {
                        break;
                    }

                    if (cancelled) {
                        return;
                    }

                    // done is read before polling, so a null poll with done already set is taken
                    // as the inner being exhausted.
                    innerDone = current.done;

                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable e) {
                        Assertions.throwIfFatal(e);
                        ObjectHelper.cancel(current);
                        errors.addThrowable(e);
                        innerDone = true;
                        v = null;
                    }

                    boolean more = v == null;
                    // If a newer inner was installed meanwhile, the polled value is dropped and
                    // the outer loop restarts with the new inner.
                    if (current != inner.get()) {
                        retrySwitch = true;
                        break;
                    }

                    if (innerDone) {
                        if (errors.get() != null) {
                            errors.tryTerminateConsumer(a);
                            return;
                        }
                        if (more) {
                            // The spin clears inner only while it still points at this finished
                            // inner, and stops as soon as another thread installs a different one.
                            while (!inner.compareAndSet(current, null) && inner.get() == current) { }
                            retrySwitch = true;
                            break;
                        }
                    }

                    if (more) {
                        break;
                    }

                    a.onNext(v);

                    emitted++;
                }

                // When demand runs out exactly, a finished inner is still checked, so an error or
                // an empty finished inner is handled without waiting for more requests. continue
                // restarts the outer loop without consuming a missed count.
                if (emitted == requestAmount) {
                    if (current.done) {
                        if (errors.get() != null) {
                            ConcatInnerSubscriber c = (ConcatInnerSubscriber)inner.getAndSet(TERMINATED);
                            if (c != TERMINATED && c != null) {
                                ObjectHelper.cancel(c);
                            }
                            errors.tryTerminateConsumer(a);
                            return;
                        }
                        if (q.isEmpty()) {
                            while (!inner.compareAndSet(current, null) && inner.get() == current) { }
                            continue;
                        }
                    }
                }

                // With 3 requested and 5 queued, 3 values go out, requested drops to 0 and the
                // inner is asked for 3 more; an unbounded Long.MAX_VALUE demand is never reduced.
                if (emitted != 0 && !cancelled) {
                    if (requestAmount != Long.MAX_VALUE) {
                        requested.addAndGet(-emitted);
                    }
                    // Mode 1 sources are fully fused and take no further requests.
                    if (current.sourceMode != 1) {
                        ((Subscription) current.get()).request(emitted);
                    }
                }

                if (retrySwitch) {
                    continue;
                }
            }

            // Subtracting the handled count leaves 0 only if no drain call came in during this
            // pass; otherwise the loop runs again.
            missing = addAndGet(-missing);
            if (missing == 0) {
                break;
            }
        }
    }
}
