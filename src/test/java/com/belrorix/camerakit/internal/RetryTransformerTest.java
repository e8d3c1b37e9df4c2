/*
 * Checks that RetryTransformer resubscribes a failing Observable4 after RETRY_DELAY_MS on a
 * main-looper HandlerScheduler, gives the downstream observer a single handle across retries, and
 * that once c is called on that handle no further subscription happens.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryTransformerTest {

    @Test
    public void retriesKeepOneHandleThatStopsTheNextRetry() {
        int[] subscriptions = {0};
        // Every subscription counts itself, passes an already-disposed handle to g and fails at
        // once with ConnectException, so each attempt fails.
        Observable4 failing = new Observable4() {
            @Override
            public void subscribeActual(an1 observer) {
                subscriptions[0]++;
                observer.g(DisposableHelper.DISPOSED);
                observer.e(new ConnectException());
            }
        };
        LensBundle policy = new LensBundle(null, null);
        Scheduler timer = new HandlerScheduler(new Handler(Looper.getMainLooper()), null);
        List<sa2> handles = new ArrayList<>();
        failing.compose(new RetryTransformer(0, policy, timer, new LensDispatchFunction(policy, 22))).subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                handles.add(disposable);
            }

            @Override
            public void c_3(Object value) {
            }

            @Override
            public void e(Throwable error) {
            }
        });

        // Advancing the looper clock by one delay runs one retry: the count goes from 1 to 2 while
        // g downstream has been called only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RetryTransformer.RETRY_DELAY_MS));
        assertEquals(2, subscriptions[0]);
        assertEquals(1, handles.size());

        handles.get(0).c();
        // Another full delay now brings no third subscription.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RetryTransformer.RETRY_DELAY_MS));
        assertEquals(2, subscriptions[0]);
    }
}
