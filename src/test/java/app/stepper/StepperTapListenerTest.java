/*
 * Checks that StepperTapListener turns a confirmed single tap on a laid-out StepperIndicator into
 * a step index, which it passes to the indicator's step click listeners.
 */
package app.stepper;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import com.badoualy.stepperindicator.StepperIndicator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepperTapListenerTest {

    @Test
    public void aTapOnAStepTellsTheListeners() {
        StepperIndicator indicator = new StepperIndicator(RuntimeEnvironment.getApplication());
        indicator.layout(0, 0, 400, 40);
        List<Integer> tapped = new ArrayList<>();
        indicator.I0.add((StepperIndicator.OnStepClickListener) tapped::add);
        // A tap at x 300 of the 400 px width, at mid-height, is expected to report step 1 exactly
        // once.
        new StepperTapListener(indicator).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 20f, 0));
        assertEquals(List.of(1), tapped);
    }
}
