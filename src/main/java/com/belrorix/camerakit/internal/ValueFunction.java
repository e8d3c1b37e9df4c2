package com.belrorix.camerakit.internal;

/**
 * Maps an input value to a result.
 */
public interface ValueFunction {
    Object apply(Object input);
}
