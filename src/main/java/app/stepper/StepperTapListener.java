/*
 * Turns a confirmed single tap on a stepper indicator into step-click callbacks. It finds the
 * first step rectangle that contains the touch point and reports that index to each registered
 * listener.
 */
package app.stepper;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.badoualy.stepperindicator.StepperIndicator;

import java.util.ArrayList;
import java.util.Iterator;

public final class StepperTapListener extends GestureDetector.SimpleOnGestureListener {
    public final StepperIndicator indicator;

    public StepperTapListener(StepperIndicator indicator) {
        this.indicator = indicator;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int currentSelectedPosition;
        StepperIndicator stepperIndicator = this.indicator;
        ArrayList arrayList = stepperIndicator.I0;
        // With no listeners the hit test is skipped entirely and the position stays -1.
        if (arrayList != null && !arrayList.isEmpty()) {
            int i = 0;
            while (true) {
                // Rectangles are scanned in order, so overlapping areas resolve to the lower
                // index; a tap inside rectangles 1 and 2 reports 1.
                if (i >= stepperIndicator.J0.size()) {
                    currentSelectedPosition = -1;
                    break;
                } else if (((RectF) stepperIndicator.J0.get(i)).contains(motionEvent.getX(), motionEvent.getY())) {
                    currentSelectedPosition = i;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            currentSelectedPosition = -1;
        }
        // A tap outside every rectangle notifies no one.
        if (currentSelectedPosition != -1) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((StepperIndicator.OnStepClickListener) it.next()).onStepClicked(currentSelectedPosition);
            }
        }
        // The superclass result is returned whether or not a step was hit.
        return super.onSingleTapConfirmed(motionEvent);
    }
}
