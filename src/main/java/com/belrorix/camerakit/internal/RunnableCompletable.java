/*
 * Completable whose a schedules its Runnable, wrapped together with the given action completable
 * in a ReleasingRunnable, on the supplied worker and returns the worker's Cancellable3 handle.
 */
package com.belrorix.camerakit.internal;

public final class RunnableCompletable
extends Completable {
    public final Runnable action;

    public RunnableCompletable(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final Cancellable3 a(SchedulerWorker scheduler2, UriRequestDispatcher actionCompletable) {
        Cancellable3 cancellable3 = scheduler2.schedule(new ReleasingRunnable(this.action, actionCompletable));
        Preconditions.E(cancellable3, "actualWorker.schedule(On\u2026tion, actionCompletable))");
        return cancellable3;
    }
}
