package com.belrorix.camerakit.internal;

import android.os.Handler;

public final class HandlerRegistration {
  public final Handler handler;
  public final ListenerCallback listener;
  public boolean active;

  public HandlerRegistration(Handler handler, ListenerCallback listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
