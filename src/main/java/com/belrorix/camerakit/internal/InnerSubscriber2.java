/*
 * Inner completion observer whose kind selects its parent. Kind 1 reports to a
 * RequestingCompletableParent that counts active sources and requests more from upstream. Any
 * other kind forwards straight to a CompletableParent. On every terminal signal it first removes
 * itself from the parent's set. The AtomicReference it extends holds a Cancellable3, which cancel
 * disposes and isCancelled inspects.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber2 extends AtomicReference
        implements Cancellable3, CompletionObserver {

    public final int kind;

    public final Object target;

    /**
     * kind takes the given index, and onComplete and onError cast target according to it. The do2
     * constructor always uses kind 0.
     */
    public InnerSubscriber2(AtomicInteger parent, int index) {
        this.kind = index;
        this.target = parent;
    }

    public InnerSubscriber2(do2 observer) {
        this.kind = 0;
        this.target = observer;
    }

    /**
     * Every kind disposes the same way, through the reference this object holds.
     */
    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 1: {
                RequestingCompletableParent parent = (RequestingCompletableParent) this.target;
                parent.set.delete(this);
                // decrementAndGet counts active sources; reaching zero lets the error collector
                // end the downstream. Otherwise, with bounded concurrency, one more source is
                // requested to replace the finished one. For example, with a limit of 2 and two
                // running, one completion leaves 1 and requests 1.
                if (parent.decrementAndGet() == 0) {
                    parent.errors.terminate(parent.downstream);
                } else if (parent.maxConcurrency != Integer.MAX_VALUE) {
                    parent.upstream.request(1L);
                }

                return;
            }
            default: {
                CompletableParent parent = (CompletableParent) this.target;
                parent.set.delete(this);
                parent.onComplete();

                return;
            }
        }
    }

    @Override
    public void onError(Throwable ex) {
        switch (kind) {
            case 1: {
                // Upstream is cancelled and the remaining siblings disposed at once. The error is
                // only recorded if tryAdd accepts it. getAndSet(0) > 0 lets just the first path
                // that zeroes the count terminate the downstream.
                RequestingCompletableParent parent = (RequestingCompletableParent) this.target;
                parent.set.delete(this);
                parent.upstream.cancel();
                parent.set.dispose();
                ErrorCollector errors = parent.errors;
                if (errors.tryAdd(ex) && parent.getAndSet(0) > 0) {
                    errors.terminate(parent.downstream);
                }

                return;
            }
            default: {
                // Kinds other than 1 leave counting and termination to the CompletableParent.
                CompletableParent parent = (CompletableParent) this.target;
                parent.set.delete(this);
                parent.onError(ex);

                return;
            }
        }
    }

    @Override
    public void onSubscribe(Cancellable3 s) {
        switch (kind) {
            case 1:
                DisposableHelper.g(this, s);
                return;
            default:
                DisposableHelper.g(this, s);
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 0 wraps the reference's text as InnerSubscriber2{...}; other kinds use the plain
        // AtomicReference text.
        switch (kind) {
            case 0:
                String name = InnerSubscriber2.class.getSimpleName();

                return name + '{' + super.toString() + '}';
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (kind) {
            case 0:
                return DisposableHelper.isDisposed((Cancellable3) this.get());
            case 1:
                return DisposableHelper.isDisposed((Cancellable3) this.get());
            default:
                return DisposableHelper.isDisposed((Cancellable3) this.get());
        }
    }
}
