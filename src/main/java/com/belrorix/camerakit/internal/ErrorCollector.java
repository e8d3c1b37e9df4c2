package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the errors of a stream operator until it terminates, then hands them downstream once.
 * An error that arrives after termination goes to Plugins.onError.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    /** Adds an error; false (and the error reported) once terminated. */
    public boolean addThrowable(Throwable error) {
        if (ExceptionHelper.addThrowable(this, error)) {
            return true;
        }
        Plugins.onError(error);
        return false;
    }

    public boolean addError(Throwable error) {
        return addThrowable(error);
    }

    public boolean tryAdd(Throwable error) {
        return addThrowable(error);
    }

    public boolean add(Throwable error) {
        return addThrowable(error);
    }

    public boolean tryAddThrowable(Throwable error) {
        return addThrowable(error);
    }

    public boolean e(Throwable error) {
        return addThrowable(error);
    }

    /** Terminates and reports an error that nobody received. */
    public void terminate() {
        Throwable error = ExceptionHelper.terminate(this);
        if (error != null && error != ExceptionHelper.TERMINATED) {
            Plugins.onError(error);
        }
    }

    public void terminateAndReport() {
        terminate();
    }

    public void release() {
        terminate();
    }

    public void a() {
        terminate();
    }

    /** Terminates, then completes the subscriber, or signals the collected error. */
    public void tryTerminateConsumer(Subscriber subscriber) {
        Throwable error = ExceptionHelper.terminate(this);
        if (error == null) {
            subscriber.onComplete();
        } else if (error != ExceptionHelper.TERMINATED) {
            subscriber.onError(error);
        }
    }

    /** Terminates, then completes the observer, or signals the collected error. */
    public void tryTerminateConsumer(StreamObserver observer) {
        Throwable error = ExceptionHelper.terminate(this);
        if (error == null) {
            observer.onComplete();
        } else if (error != ExceptionHelper.TERMINATED) {
            observer.onError(error);
        }
    }

    public void terminate(Subscriber subscriber) {
        tryTerminateConsumer(subscriber);
    }

    public void terminate(StreamObserver observer) {
        tryTerminateConsumer(observer);
    }

    public void tryTerminate(StreamObserver observer) {
        tryTerminateConsumer(observer);
    }

    public void drain(Subscriber subscriber) {
        tryTerminateConsumer(subscriber);
    }

    public void drain(StreamObserver observer) {
        tryTerminateConsumer(observer);
    }

    public void deliver(StreamObserver observer) {
        tryTerminateConsumer(observer);
    }

    public void b(StreamObserver observer) {
        tryTerminateConsumer(observer);
    }
}
