// Stands for the SDK's lifecycle observer of doOnSubscribe/doOnDispose: it hands the subscription to onSubscribe, runs onDispose when disposed, and forwards every signal.
package com.belrorix.camerakit.internal;

public final class AccumulatingObserver implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public final ValueConsumer onSubscribe;
    public final IoRunnable onDispose;
    public Cancellable3 upstream;

    public AccumulatingObserver(StreamObserver downstream, ValueConsumer onSubscribe, IoRunnable onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // A throwing onSubscribe callback disposes the new subscription, marks this observer
        // DISPOSED, and gives downstream an empty disposable before the error, since onSubscribe
        // must come first.
        try {
            onSubscribe.accept(disposable);
        } catch (Throwable e) {
            Checks.throwIfFatal(e);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onSubscribe(EmptyDisposable.INSTANCE);
            downstream.onError(e);
            return;
        }
        // Only a subscription DisposableHelper.validate accepts is kept; downstream then receives
        // this observer, so its dispose runs onDispose.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // The DISPOSED mark makes terminal signals one-shot: a later error goes to Plugins.onError
        // instead of downstream.
        if (this.upstream != DisposableHelper.DISPOSED) {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            Plugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        // A repeated completion, or one after disposal, is dropped.
        if (this.upstream != DisposableHelper.DISPOSED) {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Cancellable3 current = this.upstream;
        // Marking DISPOSED before running onDispose keeps repeated calls from running it again; a
        // failing onDispose is reported to Plugins.onError and the upstream is still disposed.
        if (current != DisposableHelper.DISPOSED) {
            this.upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                Checks.throwIfFatal(e);
                Plugins.onError(e);
            }
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void cancel() {
        // Cancellation goes through dispose, with the same run-once onDispose.
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return isDisposed();
    }
}
