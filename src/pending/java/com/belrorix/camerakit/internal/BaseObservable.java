package com.belrorix.camerakit.internal;

import j$.util.Objects;

public abstract class BaseObservable {

    public abstract void subscribeActual(CompletionObserver completionObserver);

    public final void subscribe(CompletionObserver completionObserver) {
        try {
            Objects.requireNonNull(completionObserver, "observer is null");
            try {
                subscribeActual(completionObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                Plugins.onError(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public final CouponsLazyInitializer subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new CouponsLazyInitializer(4, this, scheduler);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
