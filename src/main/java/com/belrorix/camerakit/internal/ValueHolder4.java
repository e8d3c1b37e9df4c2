package com.belrorix.camerakit.internal;

/**
 * Exposes a single held value through getValue.
 */
public interface ValueHolder4 {
  Object getValue();
}
