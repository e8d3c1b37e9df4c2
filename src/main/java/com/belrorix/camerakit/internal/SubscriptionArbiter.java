// Stands for the camera SDK's subscription arbiter: the Subscription a concatenating subscriber hands downstream while it switches between upstream subscriptions, carrying the outstanding request over.
package com.belrorix.camerakit.internal;

public abstract class SubscriptionArbiter implements Subscription {
    public Subscription actual;
    public long requested;
    public boolean cancelled;

    /** Replaces the current upstream and requests from it what is still outstanding. */
    public final void setSubscription(Subscription subscription) {
        Subscription next;
        long outstanding;
        synchronized (this) {
            if (this.cancelled) {
                next = null;
                outstanding = 0L;
            } else {
                this.actual = subscription;
                next = subscription;
                outstanding = this.requested;
            }
        }
        if (next == null) {
            subscription.cancel();
        } else if (outstanding != 0L) {
            next.request(outstanding);
        }
    }

    /** Records that n items were produced by the current upstream. */
    public final void c(long n) {
        synchronized (this) {
            if (this.requested != Long.MAX_VALUE) {
                long left = this.requested - n;
                this.requested = left < 0L ? 0L : left;
            }
        }
    }

    @Override
    public final void request(long n) {
        if (n <= 0L) {
            return;
        }
        Subscription current;
        synchronized (this) {
            long sum = this.requested + n;
            this.requested = sum < 0L ? Long.MAX_VALUE : sum;
            current = this.actual;
        }
        if (current != null) {
            current.request(n);
        }
    }

    @Override
    public void cancel() {
        Subscription current;
        synchronized (this) {
            this.cancelled = true;
            current = this.actual;
        }
        if (current != null) {
            current.cancel();
        }
    }
}
