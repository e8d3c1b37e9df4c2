// Stands for the camera SDK's merge of several loads into one completion: it ends once every load has ended, then runs its action; the first error ends it early.
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MergedCompletion implements Completion {
    public final int kind;
    public final List loads;
    public final Runnable action;

    public MergedCompletion(int kind, List loads, Runnable action) {
        this.kind = kind;
        this.loads = loads;
        this.action = action;
    }

    @Override
    public void writeTo(final MaybeObserver observer) {
        // The observer is subscribed before any load starts. An empty list runs the action and
        // completes at once.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        if (this.loads.isEmpty()) {
            this.action.run();
            observer.onComplete();
            return;
        }
        // remaining counts down once per finished load, and ended lets only one terminal signal
        // through.
        final AtomicInteger remaining = new AtomicInteger(this.loads.size());
        final AtomicBoolean ended = new AtomicBoolean();
        for (Object load : this.loads) {
            ((Completion) load).writeTo(new MaybeObserver() {
                @Override
                public void onSubscribe(Cancellable3 disposable) {
                }

                @Override
                public void onSuccess(Object value) {
                    // A load's value counts only as its completion.
                    onComplete();
                }

                @Override
                public void onError(Throwable error) {
                    // The first error ends the merge. Since ended is then set, later completions
                    // can neither run the action nor complete the observer. With 3 loads where 2
                    // complete and 1 fails, the observer gets the error and the action never runs.
                    if (ended.compareAndSet(false, true)) {
                        observer.onError(error);
                    }
                }

                @Override
                public void onComplete() {
                    if (remaining.decrementAndGet() == 0 && ended.compareAndSet(false, true)) {
                        action.run();
                        observer.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public Object get() {
        // Calls get on each load in list order, then runs the action once and returns null.
        for (Object load : this.loads) {
            ((Completion) load).get();
        }
        this.action.run();
        return null;
    }
}
