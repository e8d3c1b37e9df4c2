/*
 * Uses the kind field to choose one of several roles. Kind 0 wraps a scheduler worker with its own
 * CompositeDisposable and, as a Function3, turns each Completable into an ActionObserver that
 * shares that set. Kind 1 pairs a LambdaObserver with a TaskDescriptor, which it clears on dispose
 * and releases on finalization. Kind 2 passes a single's subscribe, success and error on to a
 * SingleObserver. Other kinds pass them to a CompletionObserver, turning a value into completion,
 * and keep the upstream handle in state.
 */
package com.belrorix.camerakit.internal;

public final class DisposableWrapper implements Function3, Disposable, SingleObserver, Observer2 {
    /**
     * Set once per constructor: the two typed constructors fix 0 and 1, and the third takes any
     * value.
     */
    public final int kind;
    public final Object delegate;
    /**
     * Kind 0 holds the CompositeDisposable and kind 1 the TaskDescriptor. Other kinds hold the
     * upstream Disposable, which the default branches later replace with DISPOSED.
     */
    public Object state;

    public DisposableWrapper(LambdaObserver observer, TaskDescriptor resourceHolder) {
        this.kind = 1;
        this.delegate = observer;
        this.state = resourceHolder;
    }

    public DisposableWrapper(SchedulerWorker scheduler2) {
        this.kind = 0;
        this.delegate = scheduler2;
        this.state = new CompositeDisposable();
    }

    public DisposableWrapper(Object obj, int i) {
        this.kind = i;
        // state stays null here until onSubscribe stores a handle that validate accepts.
        this.delegate = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Completable completable = (Completable) obj;
        Preconditions.checkNotNull(completable, "action");
        // Each action observer gets this wrapper and the CompositeDisposable held in state, so all
        // actions made through one wrapper share that set.
        return new ActionObserver(this, completable, (CompositeDisposable) this.state);
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                ((CompositeDisposable) obj).dispose();
                return;
            case 1:
                // Kind 1 disposes the observer, then drops only the descriptor's resource
                // reference; the descriptor itself stays in state for finalize.
                DisposableHelper.dispose((LambdaObserver) obj2);
                ((TaskDescriptor) obj).resource = null;
                return;
            case 2:
                ((Disposable) obj).dispose();
                return;
            default:
                ((Disposable) obj).dispose();
                // Unlike kind 2, the default kind puts DISPOSED in place of the upstream handle
                // after disposing it.
                this.state = DisposableHelper.DISPOSED;
                return;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 changes finalization: it releases the TaskDescriptor and does not call
        // super.finalize.
        if (this.kind != 1) {
            super.finalize();
            return;
        }
        ((TaskDescriptor) this.state).release();
    }

    @Override
    public final boolean isDisposed() {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                // Kind 1 asks the observer, not the descriptor, whether it is disposed.
                return ((CompositeDisposable) obj).disposed;
            case 1:
                return ((LambdaObserver) obj2).isDisposed();
            case 2:
                return ((Disposable) obj).isDisposed();
            default:
                return ((Disposable) obj).isDisposed();
        }
    }

    @Override
    public final void onComplete() {
        // The handle is replaced with DISPOSED before the downstream hears of completion, so a
        // later dispose acts on the marker instead of the upstream.
        this.state = DisposableHelper.DISPOSED;
        ((CompletionObserver) this.delegate).onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            // Kind 2 passes the error on without replacing its handle.
            case 2:
                ((SingleObserver) obj).onError(th);
                return;
            default:
                this.state = DisposableHelper.DISPOSED;
                ((CompletionObserver) obj).onError(th);
                return;
        }
    }

    /** A single's value takes the same path as an item. */
    @Override
    public final void onSuccess(Object obj) {
        onNext(obj);
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 2:
                ((SingleObserver) this.delegate).onSuccess(obj);
                return;
            default:
                // For completion kinds, any value counts as completion: the value is dropped and
                // onComplete is sent.
                this.state = DisposableHelper.DISPOSED;
                ((CompletionObserver) this.delegate).onComplete();
                return;
        }
    }

    /** Its interfaces each give this form a default; a handle is taken as the plain disposable it is. */
    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        onSubscribe((Disposable) disposable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 2:
                // Only when validate accepts the new handle against the held one does the wrapper
                // store it and announce itself downstream; when validate refuses, nothing is
                // stored or forwarded.
                if (DisposableHelper.validate((Disposable) this.state, disposable)) {
                    this.state = disposable;
                    ((SingleObserver) obj).onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate((Disposable) this.state, disposable)) {
                    this.state = disposable;
                    ((CompletionObserver) obj).onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
