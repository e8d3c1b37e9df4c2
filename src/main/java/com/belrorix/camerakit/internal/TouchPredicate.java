/*
 * Subscriber with a single predicate method for accepting a value.
 */
package com.belrorix.camerakit.internal;

public interface TouchPredicate extends Subscriber {
    public abstract boolean accepts(Object p1);
}
