package com.belrorix.camerakit.internal;

public interface MessageCallback {
    void accept(ValueObserver observer);
}
