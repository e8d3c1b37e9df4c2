/*
 * Runs SessionEventConsumer in two set-ups. Around a SwipeGestureSource it turns a PromptInput
 * into a SwipeEvent sent through the source's event callback; around a list of ErrorListener it
 * offers a Throwable to the listeners and passes it to the thread's uncaught-exception handler
 * only when none returns true.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionEventConsumerTest {

    @Test
    public void swipeEventCarriesHowLongTheLensWasApplied() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("swipes", Context.MODE_PRIVATE);
        List<Object> events = new ArrayList<>();
        // The fifth argument receives emitted events, so they land in events.
        SwipeGestureSource source = new SwipeGestureSource(null, null, null, null, events::add, null, null, preferences);
        AppliedLensTimings timings = new AppliedLensTimings(new AppliedLensTimings.Id("lens"), "lens", new Statistic(1.0, 3.0, 2.0, 0.5, 4L), 2.0, 1000L, 3500L, 2500L);

        new SessionEventConsumer(source, 24).accept(new PromptInput(timings, 5000L, Calendar.getInstance()));

        // The expected 2.5 is 2500 divided by 1000, which is both the timings' last value and 3500
        // minus 1000.
        assertEquals(2.5, ((SwipeEvent) events.get(0)).appliedSeconds, 0.0);
    }

    @Test
    public void errorIsReportedUnhandledOnlyOnceAndOnlyWhenNoListenerHandlesIt() {
        CopyOnWriteArrayList<ErrorListener> listeners = new CopyOnWriteArrayList<>();
        listeners.add(error -> false);
        listeners.add(error -> true);
        listeners.add(error -> false);
        List<Throwable> unhandled = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // The recording handler replaces the thread's own, which finally restores so later tests
        // keep it.
        thread.setUncaughtExceptionHandler((t, error) -> unhandled.add(error));
        try {
            new SessionEventConsumer(listeners, 17).accept(new IllegalStateException("lens failed"));
            assertEquals(0, unhandled.size());

            // Removing the one listener that returns true leaves two that decline, yet the error
            // is reported just once.
            listeners.remove(1);
            new SessionEventConsumer(listeners, 17).accept(new IllegalStateException("lens failed"));
            assertEquals(1, unhandled.size());
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }
}
