/*
 * Immutable pairing of an Android Handler with a MessageTarget, with the target stored typed as
 * Object.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

public final class HandlerHolder {
  public final Object target;
  public final Handler handler;

  public HandlerHolder(Handler handler, MessageTarget target) {
    this.target = target;
    this.handler = handler;
  }
}
