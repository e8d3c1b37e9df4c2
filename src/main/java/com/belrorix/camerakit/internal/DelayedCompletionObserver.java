// The SDK's completable observer that hands completion and errors on to the downstream on a worker after a delay
// (TimedSubscribeTask's observer; its RunnableTask form clashed with RunnableTask's own kind). Behaviour read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DelayedCompletionObserver implements CompletionObserver {
    public final CompletionObserver downstream;
    public final long delay;
    public final TimeUnit unit;
    public final SchedulerWorker worker;

    public DelayedCompletionObserver(CompletionObserver downstream, long delay, TimeUnit unit, SchedulerWorker worker) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.worker = worker;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        worker.schedule(() -> {
            try {
                downstream.onComplete();
            } finally {
                worker.dispose();
            }
        }, delay, unit);
    }

    @Override
    public void onError(Throwable error) {
        worker.schedule(() -> {
            try {
                downstream.onError(error);
            } finally {
                worker.dispose();
            }
        }, delay, unit);
    }
}
