/*
 * Callback receiving individual lens events and a separate done signal.
 */
package com.belrorix.camerakit.internal;

import app.dispatch2.LensEventAdapter;

public interface LensEventCallback {

  void onDone();

  void onEvent(LensEventAdapter event);
}
