// Stand-in for the lens engine's converter of view touches to lens touches (part of the native
// core's stand-in, see LSCoreManagerWrapper): subclasses map a position onto the lens frame.
package com.dalmenix.sdk.touch;

import android.view.MotionEvent;

public abstract class TouchConverter {

    public interface MotionEventValidationPredicate {
        boolean isValid(MotionEvent motionEvent);
    }

    public final MotionEventValidationPredicate validationPredicate;

    public TouchConverter(MotionEventValidationPredicate validationPredicate) {
        this.validationPredicate = validationPredicate;
    }

    public abstract float[] normalizePosition(Object event, float x, float y);
}
