package com.belrorix.camerakit.internal;

/**
 * Decides whether an item passes (filter and similar operators).
 */
public interface Predicate {
    boolean test(Object obj);
}
