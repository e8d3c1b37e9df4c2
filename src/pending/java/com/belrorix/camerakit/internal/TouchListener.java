package com.belrorix.camerakit.internal;

public interface TouchListener extends Marker6 {
    Object combine(Object a, Object b);
}
