/*
 * Marker interface extending Predicate without adding any methods.
 */
package com.belrorix.camerakit.internal;

public interface ItemPredicate extends Predicate {
}
