/*
 * Replay buffer stored as a singly linked list: the AtomicReference holds the head node and tail
 * is the newest node. drain replays the nodes to a consumer from where it last stopped and
 * remembers that place, delivering plain values through onNext. A completion or error node ends
 * the replay.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayQueue extends AtomicReference {

    public int size;
    public final int maxSize;
    public ReplayNode tail;

    public ReplayQueue() {
        // A sentinel node with a null value becomes the head; real values are linked after it, so
        // drain reads from head.get() onward.
        tail = new ReplayNode(null);
        set(tail);
        this.maxSize = 1;
    }

    public final void drain(ReplayConsumer consumer) {
        // Only the caller that moves the counter off zero drains; later calls are counted as missed.
        if (consumer.getAndIncrement() != 0) {
            return;
        }
        // Standard missed-counter drain: the loop repeats while calls that arrived during a pass
        // have not yet been accounted for.
        int missed = 1;
        ReplayNode tail;
        ReplayNode head;
        do {
            // A consumer with no saved node starts at the head sentinel; otherwise it resumes
            // after the last node it delivered.
            if ((tail = consumer.node) == null) {
                tail = (ReplayNode) get();
                consumer.node = tail;
            }
            for (; ; ) {
                if (consumer.cancelled) {
                    consumer.node = (ReplayNode) null;
                    return;
                }
                // A null next link means the consumer has caught up.
                if ((head = (ReplayNode) tail.get()) == null) break;
                Object value = head.value;
                StreamObserver observer = consumer.subscriber;

                // Terminal nodes end the drain, clear the saved node and return without
                // decrementing the counter, so later drain calls do nothing.
                if (value == NotificationComplete.COMPLETE) {
                    observer.onComplete();
                }
                else if (value instanceof ErrorNotification) {
                    observer.onError(ErrorNotification.class.cast(value).error);
                }
                else {
                    observer.onNext(value);
                    tail = head;
                    continue;
                }
                consumer.node = (ReplayNode) null;
                return;
            }
            // Saves progress, then subtracts the handled calls. A nonzero result means drain was
            // called again during the pass, so the loop runs once more.
            consumer.node = tail;
            missed = consumer.addAndGet(-missed);
        } while (missed != 0);

    }
}
