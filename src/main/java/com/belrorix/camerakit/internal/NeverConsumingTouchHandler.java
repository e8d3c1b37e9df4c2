/*
 * Shared touch handler that passes view and event with their names to va2.G, then returns false,
 * so no event is ever consumed.
 */
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

public final class NeverConsumingTouchHandler implements wo0 {
  public static final NeverConsumingTouchHandler a = new NeverConsumingTouchHandler();

  @Override
  public final boolean a(View view, MotionEvent motionEvent) {
    va2.G(view, "view");
    va2.G(motionEvent, "motionEvent");
    return false;
  }
}
