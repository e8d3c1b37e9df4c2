/*
 * Bundles a list of errors into one runtime exception whose message gives their count and whose
 * read-only list keeps them in order.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries several errors that happened together; each is also added as suppressed.
 */
public class MultipleFailuresException extends RuntimeException {

    public final List<Throwable> exceptions;

    @SuppressWarnings("rawtypes")
    public MultipleFailuresException(List errors) {
        super(errors.size() + " exceptions occurred.");
        List<Throwable> list = new ArrayList<>();
        for (Object error : errors) {
            // Non-Throwable entries, null among them, become a NullPointerException, so only
            // Throwables are stored.
            Throwable throwable = error instanceof Throwable ? (Throwable) error
                    : new NullPointerException("Throwable was null!");
            list.add(throwable);
            addSuppressed(throwable);
        }
        this.exceptions = Collections.unmodifiableList(list);
    }
}
