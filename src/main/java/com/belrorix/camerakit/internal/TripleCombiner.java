package com.belrorix.camerakit.internal;

/** Combines three values into one. */
public interface TripleCombiner {
    Object combine(Object first, Object second, Object third);
}
