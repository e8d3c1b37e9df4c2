// The SDK's serialized error emission for observers whose signals may come from several threads
// (the error-emitter use that the minified code put under SchedulerBase's name).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class ErrorEmitter {
    private ErrorEmitter() {
    }

    /**
     * Collects the error; the thread that finds no emission in progress hands downstream the
     * collected error. An error after termination is reported instead.
     */
    public static void emitError(StreamObserver downstream, Throwable error, AtomicInteger wip, ErrorCollector errors) {
        if (errors.tryAddThrowable(error) && wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(downstream);
        }
    }

    /** emitError, as its other callers name it. */
    public static void serializeError(StreamObserver downstream, Throwable error, AtomicInteger wip, ErrorCollector errors) {
        emitError(downstream, error, wip, errors);
    }
}
