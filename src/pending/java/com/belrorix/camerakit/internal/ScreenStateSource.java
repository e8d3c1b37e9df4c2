package com.belrorix.camerakit.internal;

public interface ScreenStateSource {
    AbstractObservable getLensStream();

    Cancellable3 getStatus();
}
