/*
 * Observable wrapper whose subscription behaviour depends on mode. Mode 0 hands the downstream a
 * switching observer and then schedules the subscription work on the Scheduler. Any other mode
 * subscribes the source directly through a Closer built with that Scheduler.
 */
package com.belrorix.camerakit.internal;

public final class ModeSwitchObserver extends WrappedSource {

    public final int mode;

    public final Scheduler upstream;

    public ModeSwitchObserver(Scheduler upstream, Observable3 source, int mode) {
        super(source);
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(StreamObserver p) {
        switch (this.mode) {
            case 0: {
                SwitchingObserver observer = new SwitchingObserver(p, 0);
                // onSubscribe is called before scheduling, so the downstream holds a disposable
                // before any task runs. replace then stores the scheduled task's handle in that
                // same observer.
                p.onSubscribe(observer);
                TaskWrapper task = new TaskWrapper(7, this, observer);
                DisposableHelper.replace(observer, this.upstream.schedule(task));
                return;
            }
            default: {
                Closer closer = new Closer(p, this.upstream);
                source.subscribe(closer);
                return;
            }
        }
    }
}
