// Stands for the camera SDK's subscription that emits the items of an iterator on demand; kind 0
// serves a subscriber that may refuse items (TouchPredicate), kind 1 a plain one (as ArraySubscription
// does for an array; read from SourcePublisher2's call shape).
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class CardLevel extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public final Iterator iterator;
    public final int kind;
    public volatile boolean cancelled;

    public CardLevel(Subscriber downstream, Iterator iterator, int kind) {
        this.downstream = downstream;
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public void request(long n) {
        // Where another call is already emitting, it sees the added demand.
        if (ObjectHelper.validate(n) && RuntimeChecks.addRequested(this, n) == 0) {
            emit(n);
        }
    }

    private void emit(long demand) {
        long emitted = 0;
        while (true) {
            while (emitted != demand) {
                if (cancelled) {
                    return;
                }
                Object item;
                boolean more;
                try {
                    item = iterator.next();
                    if (item == null) {
                        downstream.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }
                    if (kind == 0) {
                        // A refused item costs no demand.
                        if (((TouchPredicate) downstream).accepts(item)) {
                            emitted++;
                        }
                    } else {
                        downstream.onNext(item);
                        emitted++;
                    }
                    if (cancelled) {
                        return;
                    }
                    more = iterator.hasNext();
                } catch (Throwable e) {
                    Assertions.checkFatal(e);
                    downstream.onError(e);
                    return;
                }
                if (!more) {
                    if (!cancelled) {
                        downstream.onComplete();
                    }
                    return;
                }
            }
            demand = get();
            if (emitted == demand) {
                demand = addAndGet(-emitted);
                if (demand == 0) {
                    return;
                }
                emitted = 0;
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
