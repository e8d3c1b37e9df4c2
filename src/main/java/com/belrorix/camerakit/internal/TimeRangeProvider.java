/*
 * Abstract TextureRequest that subclasses complete by giving a start and end Size.
 */
package com.belrorix.camerakit.internal;

public abstract class TimeRangeProvider extends TextureRequest {

  public abstract Size getStart();

  public abstract Size getEnd();
}
