package com.belrorix.camerakit.internal;

/**
 * Maps one value to another.
 */
public interface wq_2 {
    Object a_6(Object value);
}
