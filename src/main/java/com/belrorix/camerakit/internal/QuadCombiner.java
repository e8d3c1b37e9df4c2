package com.belrorix.camerakit.internal;

/** Combines four values into one. */
public interface QuadCombiner {
    Object merge(Object first, Object second, Object third, Object fourth);
}
