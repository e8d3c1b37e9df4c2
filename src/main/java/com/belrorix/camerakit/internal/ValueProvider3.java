package com.belrorix.camerakit.internal;

public interface ValueProvider3 extends Marker6 {
    Object getValue2();
}
