package com.belrorix.camerakit.internal;

/**
 * Maps one value to another.
 */
public interface Function3 {
    Object apply(Object value);
}
