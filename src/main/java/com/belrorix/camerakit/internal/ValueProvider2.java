package com.belrorix.camerakit.internal;

public interface ValueProvider2 {
    Object get();
}
