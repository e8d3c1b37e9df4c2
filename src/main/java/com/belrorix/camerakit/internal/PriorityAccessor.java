package com.belrorix.camerakit.internal;

/** Tells whether a loaded service provider can be used, and its priority among the others. */
public interface PriorityAccessor {
    boolean test(Object provider);

    int detectSdkLevel(Object provider);
}
