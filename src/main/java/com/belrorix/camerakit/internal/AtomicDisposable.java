/*
 * A cancellable handle whose meaning is chosen by mode. Modes 0 and 1 hold a disposable that
 * cancel clears through DisposableHelper, while mode 2 holds an IndexedView that cancel hides at
 * most once. As a completion observer it takes its upstream in onSubscribe and marks itself
 * disposed on completion or error.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference
        implements CompletionObserver, Cancellable3 {

    /**
     * 0 and 1 come from the int and AtomicDisposable constructors, 2 from the Object constructor;
     * any other int passed to the int constructor also takes the view-hiding branch.
     */
    public final int mode;

    public AtomicDisposable(int action) {
        super();
        this.mode = action;
    }

    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                if (get() != null) {
                    // getAndSet(null) gives the view to only one of several racing cancel calls,
                    // so it is hidden at most once; 8 is View.GONE.
                    IndexedView holder = (IndexedView) getAndSet(null);
                    if (holder != null) {
                        try {
                            switch (holder.index) {
                                case 0: {
                                    View view = holder.view;
                                    Preconditions.checkNotNull(view, "$view");
                                    view.setVisibility(8);
                                    break;
                                }
                                default: {
                                    View hideView = holder.view;
                                    Preconditions.checkNotNull(hideView, "$view");
                                    hideView.setVisibility(8);
                                    break;
                                }
                            }
                        } catch (Throwable error) {
                            // Fatal errors are rethrown; others go to the global error hook, so
                            // non-fatal failures while hiding do not escape cancel.
                            Checks.throwIfFatal(error);
                            Plugins.onError(error);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onComplete() {
        // After completion, mode 0's isCancelled reports true, since it compares against this same
        // sentinel.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is wrapped and reported to the global hook, because this observer has no
        // downstream field to forward it to.
        lazySet(DisposableHelper.DISPOSED);
        Plugins.onError(new UnhandledErrorException(throwable));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final boolean isCancelled() {
        switch (this.mode) {
            case 0: return get() == DisposableHelper.DISPOSED;
            case 1: return DisposableHelper.isDisposed((Disposable) get());
            // In mode 2 a cleared slot means cancelled, so the Object constructor needs a non-null
            // view or the handle starts out cancelled.
            default: return get() == null;
        }
    }

    public AtomicDisposable(Object value) {
        super(value);
        this.mode = 2;
    }

    public AtomicDisposable(AtomicDisposable disposable) {
        super();
        this.mode = 1;
        lazySet(disposable);
    }
}
