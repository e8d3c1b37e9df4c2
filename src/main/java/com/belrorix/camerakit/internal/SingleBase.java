/*
 * Base for single-value sources: subscribe checks the observer for null and then delegates to
 * subscribeActual.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class SingleBase {
    public final void subscribe(SingleObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException th) {
            throw th;
        } catch (Throwable th2) {
            Assertions.throwIfFatal(th2);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th2);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(SingleObserver observer);
}
