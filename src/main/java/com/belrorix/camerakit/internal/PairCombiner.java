package com.belrorix.camerakit.internal;

/** Combines two values into one. */
public interface PairCombiner {
    Object combine(Object first, Object second);
}
