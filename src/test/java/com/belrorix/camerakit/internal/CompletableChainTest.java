/*
 * Checks that disposing a CompletableChain after its first completable has completed cancels the
 * second, still running one. The first source completes during subscribe, so the chain is already
 * on the second source when subscribe returns. That second source holds the CompositeDisposable
 * the disposal must reach.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompletableChainTest {

    @Test
    public void disposingWhileTheSecondCompletableRunsCancelsIt() {
        CompositeDisposable second = new CompositeDisposable();
        BaseObservable done = new BaseObservable() {
            @Override
            public void subscribeActual(CompletionObserver observer) {
                // The already-disposed handle is passed because this source has nothing left to
                // cancel once it completes.
                observer.onSubscribe((Cancellable3) DisposableHelper.DISPOSED);
                observer.onComplete();
            }
        };
        BaseObservable running = new BaseObservable() {
            @Override
            public void subscribeActual(CompletionObserver observer) {
                observer.onSubscribe((Cancellable3) second);
            }
        };
        // A one-element array lets the anonymous observer store the handle where the test body can
        // read it after subscribe.
        Cancellable3[] handle = new Cancellable3[1];
        new CompletableChain(done, running, 0).subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handle[0] = disposable;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
            }
        });

        handle[0].cancel();

        assertTrue(second.isDisposed());
    }
}
