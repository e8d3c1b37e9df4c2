// Stands for the SDK's kind-chosen delegate: a single observer for ChainedSingle/MappedObservable,
// and a holder of its context for the callbacks that read it back.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class MultiplexedDelegate implements Predicate, Function3, SingleObserver, Disposable {

    public final int kind;

    /** First constructor argument: the operator or owner this delegate works for. */
    public final Object context;

    /** Second constructor argument: the downstream observer or the value handed in. */
    public final Object second;

    public final boolean flag;

    private Disposable upstream;

    private volatile boolean disposed;

    public MultiplexedDelegate(int kind, Object context, Object second, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.second = second;
        this.flag = flag;
    }

    public MultiplexedDelegate(int kind, Object context, Object second) {
        this(kind, context, second, false);
    }

    // --- SingleObserver (kind 26: ChainedSingle, kind 27: MappedObservable) ---

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        ((SingleObserver) this.second).onSubscribe(this);
    }

    @Override
    public final void onError(Throwable error) {
        ((SingleObserver) this.second).onError(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        SingleObserver downstream = (SingleObserver) this.second;
        switch (this.kind) {
            case 26: {
                // The consumer sees the value first, then it passes on unchanged.
                try {
                    ((ChainedSingle) this.context).mapper.accept(obj);
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    downstream.onError(error);
                    return;
                }
                downstream.onSuccess(obj);
                return;
            }
            case 27: {
                Object mapped;
                try {
                    mapped = Objects.requireNonNull(((MappedObservable) this.context).mapper.apply(obj), "The mapper function returned a null value.");
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    onError(error);
                    return;
                }
                downstream.onSuccess(mapped);
                return;
            }
            default:
                throw new IllegalStateException("MultiplexedDelegate kind " + this.kind + " is not an observer");
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable current = this.upstream;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        Disposable current = this.upstream;
        return this.disposed || (current != null && current.isDisposed());
    }

    // --- Predicate / Function3 (kinds 1, 11, 19, 22, 29): their jobs are not yet shown by the users ---

    @Override
    public final boolean test(Object obj) {
        throw new IllegalStateException("MultiplexedDelegate kind " + this.kind + " has no filter written");
    }

    @Override
    public final Object apply(Object value) {
        throw new IllegalStateException("MultiplexedDelegate kind " + this.kind + " has no mapping written");
    }
}
