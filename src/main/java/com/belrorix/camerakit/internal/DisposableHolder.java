/*
 * Keeps a cleanup action in an atomic reference and runs it at most once when cancelled. Kind 0
 * runs the action as a Runnable; any other kind runs it as an IoRunnable, and a failure is
 * rethrown through ExceptionHelper.wrapOrThrow. A null reference means cancelled, so a holder
 * built with null starts out cancelled, and toString labels it by kind.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder extends AtomicReference implements Cancellable3 {

    public final int kind;

    public DisposableHolder(Object obj, int kind) {
        super(obj);
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        // The plain get check avoids the atomic swap once cancelled. If two threads both pass the
        // check, getAndSet hands the action to only one of them; the other receives null and runs
        // nothing.
        if (get() != null) {
            Object andSet = getAndSet(null);
            if (andSet != null) {
                switch (this.kind) {
                    case 0:
                        ((Runnable) andSet).run();
                        return;
                    default:
                        try {
                            ((IoRunnable) andSet).run();
                        } catch (Throwable th) {
                            throw ExceptionHelper.wrapOrThrow(th);
                        }
                }
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return get() == null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
                sb.append(isCancelled());
                sb.append(", ");
                sb.append(get());
                sb.append(")");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("ActionDisposable(disposed=");
                sb2.append(isCancelled());
                sb2.append(", ");
                sb2.append(get());
                sb2.append(")");
                return sb2.toString();
        }
    }
}
