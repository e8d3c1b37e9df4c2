/*
 * Shared function built with 1, which casts its input to ViewStub, gives it wrap-content margin
 * layout params (-2 is WRAP_CONTENT) and returns tg_2.a; ul2 uses it for the above-carousel stub.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public final class uk2 extends bi implements g32 {

  public static final uk2 b = new uk2(1);

  @Override
  public final Object a(Object obj) {
    View viewStub = (ViewStub) obj;
    va2.G(viewStub, "$this$attachToViewGroup");
    viewStub.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return tg_2.a;
  }

  public uk2(int arity) {
    super(arity);
  }
}
