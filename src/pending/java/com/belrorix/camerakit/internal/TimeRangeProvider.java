package com.belrorix.camerakit.internal;

public abstract class TimeRangeProvider extends ValueHolder {

  public abstract Size2 getStart();

  public abstract Size2 getEnd();
}
