package com.belrorix.camerakit.internal;

/**
 * Takes one value and gives a result back.
 */
public interface Consumer2 {
    Object get2(Object value);
}
