package com.belrorix.camerakit.internal;

/**
 * Base class for a stream that wraps an upstream source.
 */
public abstract class WrappedSource extends Observable3 {

  public final EventCallback source;
  
  /**
   * Constructor to make sure upstream is stored.
   * @param source the source to decorate
   */
  public WrappedSource(EventCallback source) {
    this.source = source;
  }
}
