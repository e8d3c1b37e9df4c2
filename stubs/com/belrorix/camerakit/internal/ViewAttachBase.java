// Stands for the SDK's reactive observable base whose subscribers are EventObservers: subscribe hands each one to its subclass.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class ViewAttachBase {
    public final void subscribe(EventObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(EventObserver observer);
}
