package com.belrorix.camerakit.internal;

public abstract class TimeRangeProvider extends TextureRequest {

  public abstract Size2 getStart();

  public abstract Size2 getEnd();
}
