/*
 * Bridges completion signals to one of two kinds of owner, chosen by mode, and keeps its own
 * subscription in the AtomicReference it extends. In mode 0 it serves a SerializingObserver:
 * completion marks the owner ready, and an error cancels the owner's upstream and hands the error
 * to a serializing emitter. In every other mode it serves a GuardedObserver: the first terminal
 * signal wins a compare-and-set on the owner's done flag, disposes the owner and is passed
 * downstream. A later error goes to the global unhandled-error hook.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverAdapter extends AtomicReference implements CompletionObserver {
    public final int mode;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                SerializingObserver serializingObserver = (SerializingObserver) this.target;
                // ready is set before done is read, so that whichever of the two sources finishes
                // last sees both flags and can finish the stream.
                serializingObserver.ready = true;
                if (serializingObserver.done) {
                    StreamObserver streamObserver = serializingObserver.downstream;
                    ErrorCollector errorCollector = serializingObserver.errors;
                    // getAndIncrement acts as a work counter: only the caller that moves it from 0
                    // drains the collected errors to downstream; the others just record extra
                    // work.
                    if (serializingObserver.getAndIncrement() == 0) {
                        errorCollector.drain(streamObserver);
                        return;
                    }
                    return;
                }
                return;
            default:
                GuardedObserver guardedObserver = (GuardedObserver) this.target;
                // The compare-and-set lets exactly one terminal signal through, even when
                // completion and error race.
                if (((AtomicBoolean) guardedObserver.done).compareAndSet(false, true)) {
                    DisposableHelper.dispose(guardedObserver);
                    ((CompletionObserver) guardedObserver.downstream).onComplete();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                SerializingObserver serializingObserver = (SerializingObserver) this.target;
                // Cancels the owner's upstream before the error is emitted, so that source stops
                // producing once this side has failed.
                DisposableHelper.dispose(serializingObserver.upstream);
                ErrorEmitter.serializeError(serializingObserver.downstream, th, serializingObserver, serializingObserver.errors);
                return;
            default:
                GuardedObserver guardedObserver = (GuardedObserver) this.target;
                if (((AtomicBoolean) guardedObserver.done).compareAndSet(false, true)) {
                    DisposableHelper.dispose(guardedObserver);
                    ((CompletionObserver) guardedObserver.downstream).onError(th);
                    return;
                }
                // An error arriving after termination is reported here rather than dropped
                // silently.
                Plugins.reportUnhandled(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable3) {
        switch (this.mode) {
            case 0:
                // Both modes store the subscription in this object itself, through setOnce.
                DisposableHelper.setOnce(this, cancellable3);
                return;
            default:
                DisposableHelper.setOnce(this, cancellable3);
                return;
        }
    }
}
