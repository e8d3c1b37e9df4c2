package com.belrorix.camerakit.internal;

/**
 * Pairs a value accessor with a MediaTimeline returned by getSource.
 */
public interface AsyncResultProvider {
  Object get();
  MediaTimeline getSource();
}
