/*
 * Keeps its upstream handle in its own atomic slot and stores the DISPOSED marker there on cancel
 * or on the first terminal signal, so the completion action or error handler runs at most once.
 * The parent container is held in a separate atomic reference that cancel, onComplete and onError
 * each clear with getAndSet, so only one of them removes this handle. onSubscribe sets the
 * upstream handle through setOnce.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Cancel handle that runs its completion action or reports an error at most once, and then removes itself from
 * its parent container.
 */
public abstract class CallbackDisposable extends AtomicReference implements Cancellable3 {

    public final IoRunnable completeAction;
    public final Consumers errorHandler;
    /**
     * Kept in its own AtomicReference so that concurrent terminal paths race on getAndSet and only
     * the winner calls remove.
     */
    public final AtomicReference parent;

    public CallbackDisposable(HandleContainer parent, Consumers errorHandler, IoRunnable completeAction) {
        this.errorHandler = errorHandler;
        this.completeAction = completeAction;
        this.parent = new AtomicReference(parent);
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this);
        HandleContainer container = (HandleContainer) this.parent.getAndSet(null);
        if (container != null) {
            container.remove(this);
        }
    }

    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // Marked disposed before the action runs, so a later onError sees DISPOSED and goes to
            // the global hook, not the error handler.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.completeAction.run();
            } catch (Throwable th) {
                // A non-fatal failure inside the completion action goes to Plugins.onError and
                // does not reach the caller.
                Assertions.throwIfFatal(th);
                Plugins.onError(th);
            }
        }
        HandleContainer container = (HandleContainer) this.parent.getAndSet(null);
        if (container != null) {
            container.remove(this);
        }
    }

    public final void onError(Throwable th) {
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
            Consumers consumers = this.errorHandler;
            // Without an error handler, the error is wrapped as unhandled and reported globally.
            if (consumers == null) {
                Plugins.onError(new UnhandledErrorException(th));
            } else {
                try {
                    Checks.requireNonNull(th, "error");
                    consumers.accept(th);
                } catch (Throwable th2) {
                    Assertions.throwIfFatal(th2);
                    // If the handler itself throws, the original error and the new one are
                    // reported together.
                    Plugins.onError(new MultipleErrorsException(Arrays.asList(new Throwable[]{th, th2})));
                }
            }
        } else {
            // An error that arrives after disposal or after an earlier terminal signal still goes
            // to the global hook.
            Plugins.onError(th);
        }
        HandleContainer container = (HandleContainer) this.parent.getAndSet(null);
        if (container != null) {
            container.remove(this);
        }
    }

    public final void onSubscribe(Cancellable3 handle) {
        DisposableHelper.setOnce(this, handle);
    }

    @Override
    public final boolean isCancelled() {
        // Becomes true once the slot holds the disposed marker, whether it was set by cancel or by
        // a terminal signal.
        return DisposableHelper.isDisposed((Cancellable3) get());
    }
}
