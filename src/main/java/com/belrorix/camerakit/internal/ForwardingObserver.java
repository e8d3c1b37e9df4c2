// Stands for the camera SDK's flat-map-to-completable observer: maps each item to a completable, runs them all, and completes once the source and every completable have.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Example: items a and b map to completables, and active goes 1, 2, 3. The completions of a, the
 * source and b bring it back to 0 in any order, and only that last step reaches
 * downstream.onComplete.
 */
public final class ForwardingObserver implements StreamObserver, Cancellable3 {
    public final CompletionObserver downstream;
    public final Combiner mapper;
    public final CompositeDisposable set = new CompositeDisposable();
    /** One for the source plus one per running completable. */
    public final AtomicInteger active = new AtomicInteger(1);
    public final AtomicBoolean terminated = new AtomicBoolean();
    public Cancellable3 upstream;
    public volatile boolean cancelled;

    public ForwardingObserver(CompletionObserver downstream, Combiner mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        this.upstream = disposable;
        this.downstream.onSubscribe((Cancellable3) this);
    }

    @Override
    public void onNext(Object t) {
        CompletionSource source;
        try {
            source = (CompletionSource) this.mapper.apply(t);
            if (source == null) {
                throw new NullPointerException("The mapper returned a null CompletableSource");
            }
        } catch (Throwable error) {
            // A mapper failure stops the source and ends the whole stream with that error.
            this.upstream.cancel();
            onError(error);
            return;
        }
        // Counting before subscribing matters: a completable that completes during subscribe would
        // otherwise drop active from 1 to 0 and complete downstream while the source is still
        // running.
        this.active.getAndIncrement();
        if (this.cancelled) {
            return;
        }
        source.subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Each inner disposable joins set, so cancel disposes every completable still
                // running.
                set.add(disposable);
            }

            @Override
            public void onComplete() {
                finishOne();
            }

            @Override
            public void onError(Throwable error) {
                ForwardingObserver.this.onError(error);
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        // Only the first error reaches downstream, and only if completion has not already won;
        // later errors go to Plugins.onError.
        if (this.terminated.compareAndSet(false, true)) {
            cancel();
            this.downstream.onError(t);
        } else {
            Plugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        finishOne();
    }

    void finishOne() {
        // Both conditions are needed: zero means the source and every completable are done, and
        // the compareAndSet keeps a completion from following an error.
        if (this.active.decrementAndGet() == 0 && this.terminated.compareAndSet(false, true)) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.upstream != null) {
            this.upstream.cancel();
        }
        this.set.dispose();
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
