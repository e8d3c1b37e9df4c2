/*
 * A predicate over an untyped value: test tells whether the value meets the condition.
 */
package com.belrorix.camerakit.internal;

public interface ValueCondition {
  boolean test(Object value);
}
