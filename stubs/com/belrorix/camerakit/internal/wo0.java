// Stands for the SDK's touch handler of its views (wo0): a(view, event) handles a touch, true when consumed.
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

public interface wo0 {
    boolean a(View view, MotionEvent motionEvent);
}
