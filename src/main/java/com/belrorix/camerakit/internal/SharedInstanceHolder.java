package com.belrorix.camerakit.internal;

public final class SharedInstanceHolder extends Lifecycle2 {

  /**
   * The shared instance.
   */
  public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
