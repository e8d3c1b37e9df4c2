/*
 * Checks that disposing after the first source has given its value cancels the second source,
 * through both flatMap and SequencedSource. The running helper builds a Deferred that never emits
 * and hands the given CompositeDisposable to its observer as the handle. Whether that container
 * ends up disposed shows whether cancel reached the second source.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeferredTest {

    private static Deferred running(CompositeDisposable work) {
        return new Deferred() {
            @Override
            public void subscribeActual(MaybeObserver observer) {
                observer.onSubscribe(work);
            }
        };
    }

    /**
     * Subscribes an observer that ignores every signal and returns the handle it got. The sources
     * here call onSubscribe during subscribe, so the array is filled before the return.
     */
    private static Cancellable3 subscribe(MaybeSource source) {
        Cancellable3[] handle = new Cancellable3[1];
        source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handle[0] = disposable;
            }

            @Override
            public void onSuccess(Object value) {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
        return handle[0];
    }

    @Test
    public void disposingAfterTheFirstValueCancelsTheSecondSource() {
        CompositeDisposable mapped = new CompositeDisposable();
        CompositeDisposable sequenced = new CompositeDisposable();

        subscribe(Deferred.just(1).flatMap(value -> running(mapped))).cancel();
        subscribe(new SequencedSource(Deferred.just(1), running(sequenced))).cancel();

        assertTrue(mapped.isDisposed());
        assertTrue(sequenced.isDisposed());
    }
}
