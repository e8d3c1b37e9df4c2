// The SDK's completable over a list of completables (minified name ListSupplier; kind 5 merges them): subscribes to all, completes when all have completed, fails with the first error and disposes the rest.
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListSupplier extends BaseObservable {
    public final List sources;
    public final int kind;

    public ListSupplier(List sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        // One set is handed downstream and also collects every inner subscription, so a downstream
        // dispose or the first error disposes them all.
        CompositeDisposable set = new CompositeDisposable();
        observer.onSubscribe((Cancellable3) set);
        // Starts at 1 for the loop itself, so sources that complete during subscribe cannot reach
        // zero early. With two sources it rises to 3; if both complete at once it falls back to 1,
        // and the final decrement brings it to 0.
        AtomicInteger remaining = new AtomicInteger(1);
        AtomicBoolean failed = new AtomicBoolean();
        for (Object source : this.sources) {
            // Once disposed, the remaining sources are not subscribed, and no completion is sent.
            if (set.isDisposed()) {
                return;
            }
            remaining.getAndIncrement();
            ((BaseObservable) source).subscribe(new CompletionObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    set.add(disposable);
                }

                @Override
                public void onComplete() {
                    // The check on failed keeps a completion from reaching the observer after an
                    // error.
                    if (remaining.decrementAndGet() == 0 && !failed.get()) {
                        observer.onComplete();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // The other sources are disposed before the error is reported.
                    set.dispose();
                    if (failed.compareAndSet(false, true)) {
                        observer.onError(error);
                    } else {
                        // Only the first error goes downstream; any later one goes to
                        // Plugins.onError.
                        Plugins.onError(error);
                    }
                }
            });
        }
        // Releases the loop's own count. An empty list goes from 1 to 0 here and completes at
        // once.
        if (remaining.decrementAndGet() == 0 && !failed.get()) {
            observer.onComplete();
        }
    }
}
