package com.belrorix.camerakit.internal;

/**
 * Tells whether two successive values count as the same.
 */
public interface Comparer {
    boolean test(Object previous, Object current);
}
