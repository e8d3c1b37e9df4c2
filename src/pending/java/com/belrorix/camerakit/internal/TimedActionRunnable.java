/*
 * Runnable that delivers a stored long to one of three targets, chosen by kind. Kind 0 requests
 * that many items from a Subscription. Kind 1 passes the value to a ClockListener's handleTime.
 * Kind 2 passes it through handleDelayed to the listener of a DelayedTask's ServiceContainer.
 */
package com.belrorix.camerakit.internal;

import app.flags.ClockListener;
import app.flags.DelayedTask;
import app.flags.ServiceContainer;
import java.util.Objects;

public final class TimedActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final long value;

    public TimedActionRunnable(Subscription subscription, long value) {
        this.kind = 0;
        this.target = subscription;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Subscription) this.target).request(this.value);
                return;
            case 1:
                ((ClockListener) this.target).handleTime(this.value);
                return;
            default:
                DelayedTask task = (DelayedTask) this.target;
                ClockListener listener = ((ServiceContainer) task.container).listener;
                ServiceContainer.check(listener);
                listener.handleDelayed(this.value);
                // pending is cleared only after handleDelayed returns, so an exception from the
                // listener leaves it set.
                task.pending = null;
                return;
        }
    }

    public TimedActionRunnable(ClockListener listener, long value) {
        this.kind = 1;
        this.value = value;
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    public TimedActionRunnable(DelayedTask task, long value) {
        this.kind = 2;
        this.value = value;
        Objects.requireNonNull(task);
        this.target = task;
    }
}
