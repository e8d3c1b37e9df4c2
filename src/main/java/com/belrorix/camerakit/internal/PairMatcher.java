package com.belrorix.camerakit.internal;

/**
 * Tells whether two successive values count as the same.
 */
public interface PairMatcher {
    boolean matches(Object previous, Object current);
}
