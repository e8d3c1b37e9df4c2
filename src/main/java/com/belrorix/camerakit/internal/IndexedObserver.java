/*
 * Sits between an upstream Maybe and its downstream observer. onSubscribe stores the upstream
 * handle and passes this observer down, so a downstream cancel reaches upstream through cancel.
 * onSuccess maps the value and forwards the result, while errors and completion pass straight
 * through.
 */
package com.belrorix.camerakit.internal;

/**
 * The SDK's map observer for a Maybe (kind 4, the one its users make): maps the success value
 * through the function and hands on everything else.
 */
public final class IndexedObserver implements MaybeObserver, Cancellable3 {
    public final int kind;
    public final MaybeObserver downstream;
    public final Function3 mapper;
    public Cancellable3 upstream;

    public IndexedObserver(int kind, MaybeObserver downstream, Function3 mapper) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        // The downstream hears of the subscription only when validate accepts the new handle.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Object mapped;
        try {
            mapped = this.mapper.apply(value);
            // A null result becomes an error, so onSuccess never passes null downstream.
            if (mapped == null) {
                throw new NullPointerException("The mapper returned a null item");
            }
        } catch (Throwable error) {
            // A mapper failure, including the null case, goes to onError after throwIfFatal, and
            // onSuccess is then skipped.
            Checks.throwIfFatal(error);
            this.downstream.onError(error);
            return;
        }
        this.downstream.onSuccess(mapped);
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void cancel() {
        Cancellable3 current = this.upstream;
        // DISPOSED is stored before the old handle is cancelled, so isCancelled reads DISPOSED
        // from then on.
        this.upstream = DisposableHelper.DISPOSED;
        current.cancel();
    }

    @Override
    public final boolean isCancelled() {
        return this.upstream.isCancelled();
    }
}
