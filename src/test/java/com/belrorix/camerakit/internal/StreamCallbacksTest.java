/*
 * Checks three subscriber wrappers on failure and overflow: InnerSubscriber passes an upstream
 * error to its CompletionObserver and cancels the upstream it got in onSubscribe, CallbackObserver
 * sends its error to the thread's uncaught-exception handler inside UnhandledErrorException, and
 * BackpressureSubscriber gives an item nobody requested to its drop handler instead of the
 * downstream.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StreamCallbacksTest {

    @Test
    public void completionInnerHandsAnErrorToItsObserverAndCancelsUpstream() {
        List<Throwable> errors = new ArrayList<>();
        boolean[] cancelled = new boolean[1];
        InnerSubscriber inner = new InnerSubscriber(new CompletionObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                errors.add(error);
            }
        });
        // onSubscribe must come first so the inner holds this Cancellable when onError arrives;
        // cancelled records the call.
        inner.onSubscribe(new Cancellable() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        });
        RuntimeException error = new RuntimeException("upstream failed");

        inner.onError(error);

        // Exactly one onError reaches the observer, carrying the same instance rather than a
        // wrapper.
        assertEquals(1, errors.size());
        assertSame(error, errors.get(0));
        assertTrue(cancelled[0]);
    }

    @Test
    public void callbackObserverHandsAnErrorToItsErrorHandler() {
        List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            // As LensApiClient subscribes its result cache: the error handler wraps the error once.
            CallbackObserver observer = new CallbackObserver(SharedUtils.poolOfEight, SharedUtils.poolOfTen);
            RuntimeException error = new RuntimeException("results failed");

            observer.onError(error);

            assertEquals(1, reported.size());
            // The report is delivered synchronously on the calling thread, so the assertions can
            // follow onError directly.
            assertTrue(reported.get(0) instanceof UnhandledErrorException);
            assertSame(error, reported.get(0).getCause());
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void itemWithNoOutstandingRequestGoesToTheDropHandler() {
        List<Object> dropped = new ArrayList<>();
        List<Object> delivered = new ArrayList<>();
        BackpressureSubscriber subscriber = new BackpressureSubscriber(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void onNext(Object item) {
                delivered.add(item);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        }, dropped::add);
        // Nothing ever requests an item here: request is empty and the downstream's onSubscribe
        // does nothing, so demand is zero when onNext arrives.
        subscriber.onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
            }
        });

        subscriber.onNext("frame");

        // With no demand, the item goes to the drop handler and never reaches the downstream's
        // onNext.
        assertEquals(Collections.singletonList("frame"), dropped);
        assertTrue(delivered.isEmpty());
    }
}
