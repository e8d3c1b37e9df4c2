// Stands for the SDK's chained completable (minified, merged by kind): it runs the first completable, then the second
// step (another completable, or an action), and ends when both have ended; an error of either ends it at once.
package com.belrorix.camerakit.internal;

/**
 * Subscribes to the first completable and starts the second step only after the first completes.
 * If second is itself a completable, it is subscribed and its end becomes the downstream's end.
 * Otherwise any IoRunnable or Runnable in it is run, and completion follows unless it threw. An
 * error from the first skips the second step entirely. Both upstream handles go into one composite
 * given to the downstream, so disposing it reaches whichever stage is running.
 */
public final class CompletableChain extends BaseObservable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CompletableChain(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        CompositeDisposable handle = new CompositeDisposable();
        observer.onSubscribe(handle);
        ((BaseObservable) first).subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Cancellable3 upstream) {
                handle.add(upstream);
            }

            @Override
            public void onComplete() {
                if (second instanceof BaseObservable) {
                    ((BaseObservable) second).subscribe(new CompletionObserver() {
                        @Override
                        public void onSubscribe(Cancellable3 next) {
                            handle.add(next);
                        }

                        @Override
                        public void onComplete() {
                            observer.onComplete();
                        }

                        @Override
                        public void onError(Throwable error) {
                            observer.onError(error);
                        }
                    });
                    // Returning here keeps the action branch below from also running and
                    // completing the downstream a second time.
                    return;
                }
                try {
                    if (second instanceof IoRunnable) {
                        ((IoRunnable) second).run();
                    } else if (second instanceof Runnable) {
                        ((Runnable) second).run();
                    }
                } catch (Throwable error) {
                    // After the fatal-error check, a failure of the action becomes the
                    // downstream's error, and completion is not sent.
                    Checks.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
