package com.belrorix.camerakit.internal;

public abstract class TimeRangeProvider extends ValueHolder {

  public abstract TimeValue getStart();

  public abstract TimeValue getEnd();
}
