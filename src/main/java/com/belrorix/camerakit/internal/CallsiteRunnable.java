/*
 * Runs a wrapped Runnable while the global tracer records its callsite. The tracer is updated with
 * a wrapper of the callsite before the delegate runs and with the remove-last function afterwards.
 * The second update happens both on normal return and when the delegate throws, in which case the
 * throwable is rethrown.
 */
package com.belrorix.camerakit.internal;

public final class CallsiteRunnable implements Runnable {
    public final EventRequest callsite;
    public final Runnable delegate;

    public CallsiteRunnable(Runnable runnable, EventRequest callsite) {
        Checks.checkNotNullParameter(runnable, "actualRunnable");
        Checks.checkNotNullParameter(callsite, "callsite");
        this.delegate = runnable;
        this.callsite = callsite;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraKitFunction removeLast = CameraKitFunction.DEQUE_REMOVE_LAST;
        Tracer tracer;
        try {
            Tracer currentTracer = TracerHolder.tracer;
            EventRequest callsite = this.callsite;
            Checks.checkNotNullParameter(callsite, "callsite");
            tracer = TracerHolder.tracer;
            tracer.update(new Wrapper2(callsite, 11));
            this.delegate.run();
        } catch (Throwable th) {
            TracerHolder.tracer.update(removeLast);
            throw th;
        }
        tracer.update(removeLast);
    }
}
