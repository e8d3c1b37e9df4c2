// Stands for the camera SDK's filter on a single-value source: the value passes when the predicate accepts it, else the source completes empty.
package com.belrorix.camerakit.internal;

public final class FilteredDeferred extends Deferred {
    public final MaybeSource source;
    public final Predicate predicate;
    public final int kind;

    public FilteredDeferred(MaybeSource source, Predicate predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        // Subscribes to the source anew for each observer and relays onSubscribe, onError and
        // onComplete unchanged, so only onSuccess is decided here.
        this.source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                boolean passes;
                try {
                    // A predicate that throws ends the stream with that error instead of a value;
                    // Checks.throwIfFatal is called first, so any error it rethrows escapes rather
                    // than reaching the observer.
                    passes = predicate.test(value);
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                // A rejected value turns a success into an empty completion: with a predicate that
                // accepts only non-empty lists, an empty list reaches the observer as onComplete.
                if (passes) {
                    observer.onSuccess(value);
                } else {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
