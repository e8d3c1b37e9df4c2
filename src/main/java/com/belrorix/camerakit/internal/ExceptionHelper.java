/*
 * Static helpers that build and combine errors, including a lock-free accumulator that collects
 * errors in an AtomicReference until the shared TERMINATED marker is swapped in.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {
    public static final StacklessException TERMINATED = new StacklessException("No further exceptions");

    public static NullPointerException nullNotAllowed(String paramName) {
        return new NullPointerException(paramName.concat(" Null values are generally not allowed in 3.x operators and sources."));
    }

    /**
     * An Error is thrown at once, a RuntimeException is returned unchanged for the caller to
     * throw, and any other throwable comes back wrapped.
     */
    public static RuntimeException wrapOrThrow(Throwable exception) {
        if (exception instanceof Error) {
            throw ((Error) exception);
        }
        if (exception instanceof RuntimeException) {
            return (RuntimeException) exception;
        }
        return new RuntimeException(exception);
    }

    /**
     * Returns the error held before termination, or TERMINATED itself if the field was already
     * terminated, so only the first caller receives the collected error.
     */
    public static Throwable terminate(AtomicReference field) {
        Throwable currentError = (Throwable) field.get();
        StacklessException TERMINATED = ExceptionHelper.TERMINATED;
        if (currentError != TERMINATED) {
            return (Throwable) field.getAndSet(TERMINATED);
        }
        return currentError;
    }

    /**
     * Returns false once terminated. A second error is merged with the held one into a
     * CompositeThrowable. The CAS is retried while the field still holds the value read, and any
     * change sends the loop back to re-read it.
     */
    public static boolean addThrowable(AtomicReference field, Throwable throwable) {
        while (true) {
            Throwable currentError = (Throwable) field.get();
            if (currentError == TERMINATED) {
                return false;
            }
            Throwable newError;
            if (currentError == null) {
                newError = throwable;
            } else {
                newError = new CompositeThrowable(Arrays.asList(new Throwable[]{currentError, throwable}));
            }
            do {
                if (field.compareAndSet(currentError, newError)) {
                    return true;
                }
            } while (field.get() == currentError);
        }
    }

    /** The error for a null a stream was given where a value must be: a NullPointerException with the message. */
    public static NullPointerException create(String message) {
        return new NullPointerException(message);
    }
}
