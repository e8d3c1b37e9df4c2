/*
 * Turns a Callable into a single-value source. subscribeActual runs the callable once for each
 * subscriber and delivers the result or the error through a DeferredValueBase emitter, while get
 * runs it synchronously for the caller.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class CallableSingle extends Observable3 implements CallableSupplier {
    public final Callable callable;
    public CallableSingle(Callable callable) { this.callable = callable; }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        DeferredValueBase emitter = new DeferredValueBase(observer);
        observer.onSubscribe(emitter);
        // If the observer disposes the emitter inside onSubscribe, the callable is never run.
        if (emitter.isCancelled()) {
            return;
        }
        Object value;
        try {
            value = callable.call();
            // A null result is not emitted. It becomes an error that goes down the same catch path
            // as a thrown exception.
            if (value == null) {
                throw ExceptionHelper.nullNotAllowed("Callable returned a null value.");
            }
            StacklessException terminated = ExceptionHelper.TERMINATED;
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            // Once cancelled, the observer no longer takes errors, so the failure is routed to
            // Plugins.onError instead of being dropped.
            if (emitter.isCancelled()) {
                Plugins.onError(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        emitter.c_3(value);
    }

    @Override
    public final Object get() {
        try {
            Object call = callable.call();
            if (call == null) {
                throw ExceptionHelper.nullNotAllowed("The Callable returned a null value.");
            }
            StacklessException terminated = ExceptionHelper.TERMINATED;
            return call;
        } catch (Throwable undeclared) {
            // Checked exceptions from the callable escape get unchanged even though get declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
