package com.belrorix.camerakit.internal;

public interface Disposable {
    void dispose();
}
