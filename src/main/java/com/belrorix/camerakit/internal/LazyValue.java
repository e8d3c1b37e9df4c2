/*
 * Single-method contract for anything that yields a value through getValue.
 */
package com.belrorix.camerakit.internal;

public interface LazyValue {
  Object getValue();
}
