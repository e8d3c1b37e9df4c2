package com.belrorix.camerakit.internal;

/**
 * Pairs a value accessor with a Timeline2 returned by getSource.
 */
public interface AsyncResultProvider {
  Object get();
  Timeline2 getSource();
}
