/*
 * Adapts a DisplayRotationProvider listener to ValueConsumer: each accepted value is cast to
 * Number and its int value forwarded to onDisplayRotationChanged.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.DisplayRotationProvider;

public final class DisplayRotationConsumer implements ValueConsumer {

  public final DisplayRotationProvider.DisplayRotationListener listener;

  public DisplayRotationConsumer(DisplayRotationProvider.DisplayRotationListener displayRotationListener) {
    this.listener = displayRotationListener;
  }

  @Override
  public final void accept(Object obj) {
    // A value that is not a Number throws ClassCastException.
    this.listener.onDisplayRotationChanged(((Number) obj).intValue());
  }
}
