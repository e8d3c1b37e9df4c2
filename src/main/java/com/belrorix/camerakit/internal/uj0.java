package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler that never consumes an event: after null checks it always returns false.
 */
public final class uj0 implements wo0 {
  public static final uj0 a = new uj0();

  @Override
  public final boolean a(View view, MotionEvent motionEvent) {
    va2.G(view, "view");
    va2.G(motionEvent, "motionEvent");
    return false;
  }
}
