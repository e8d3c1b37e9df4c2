package com.belrorix.camerakit.internal;

public interface MessageCallback {
    void accept(ValueObserver observer);

    /** Hands the observer to this source (accept, as its callers name it). */
    default void subscribe(ValueObserver observer) {
        accept(observer);
    }
}
