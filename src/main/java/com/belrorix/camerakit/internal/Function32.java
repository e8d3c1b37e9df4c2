package com.belrorix.camerakit.internal;

/** Combines three values into one. */
public interface Function32 {
    Object combine(Object first, Object second, Object third);
}
