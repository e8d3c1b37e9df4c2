// Stands for the camera SDK's pressable lens view: the view whose touch listener keeps its held-down state.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PressableView extends View {
    public static final int DEFAULT_MODE = 0;

    /** Whether the view is currently held down. */
    public boolean pressed;

    public PressableView(Context context) {
        super(context);
    }

    /** The form a layout inflates. */
    public PressableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
