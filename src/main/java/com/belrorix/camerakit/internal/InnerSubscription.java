/*
 * Per-subscriber handle of a replaying subject. Its cursor starts at the subject's head. On cancel
 * it marks itself cancelled and removes itself from the subject's subscriber array by
 * copy-on-write with compareAndSet.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscription extends AtomicInteger implements Cancellable3 {

    public final StreamObserver actual;
    public final ReplayingSubject parent;
    public ReplayBuffer.Cursor2 cursor;
    public int missed;
    public long requested;
    public volatile boolean cancelled;

    public InnerSubscription(StreamObserver actual, ReplayingSubject parent) {
        this.actual = actual;
        this.parent = parent;
        this.cursor = parent.head;
    }

    @Override
    public final void cancel() {
        // A second cancel returns here; a racing one that gets past this check finds itself
        // missing from the array and returns at j < 0.
        if (this.cancelled) {
            return;
        }

        this.cancelled = true;

        ReplayingSubject parent = this.parent;

        // removes this subscription from the parent's array, retrying when another thread changed it
        while (true) {
            InnerSubscription[] current = (InnerSubscription[]) parent.subscribers.get();
            int n = current.length;
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; ++i) {
                if (current[i] == this) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            InnerSubscription[] next;
            if (n == 1) {
                // Removing the last subscriber uses the shared EMPTY array instead of a new
                // zero-length one.
                next = ReplayingSubject.EMPTY;
            } else {
                // Copies around index j: removing b (j = 1) from [a, b, c] copies [a], then copies
                // [c] into slot 1, giving [a, c].
                next = new InnerSubscription[n - 1];
                System.arraycopy(current, 0, next, 0, j);
                System.arraycopy(current, j + 1, next, j, n - j - 1);
            }

            AtomicReference subscribers = parent.subscribers;
            // The swap is retried while the array is unchanged; once another thread replaces it,
            // the outer loop rereads and searches again.
            do {
                if (subscribers.compareAndSet(current, next)) {
                    return;
                }
            } while (subscribers.get() == current);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }
}
