/*
 * Observer that maps each upstream item with mapper to a source and subscribes an inner observer
 * to it, tracking outstanding work in its own integer counter. Errors collect in errors, and the
 * fused-queue methods report a queue that is always empty.
 */
package com.belrorix.camerakit.internal;

public final class FlatMapObserver2 extends IntQueueDisposable implements StreamObserver {
    public final StreamObserver downstream;
    public final DispatchingObserver mapper;
    public final bh0 disposables;
    public final dn1 errors;
    public sa2 upstream;
    public volatile boolean done;

    public FlatMapObserver2(StreamObserver downstream, DispatchingObserver mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new dn1();
        this.disposables = new bh0();
        // The starting 1 stands for the upstream. Each item adds one, so the counter reaches zero
        // only after one d call per increment plus the initial 1.
        lazySet(1);
    }

    @Override
    public void g(sa2 d) {
        if (ff0.d(this.upstream, d)) {
            this.upstream = d;
            this.downstream.g(this);
        }
    }

    @Override
    public void a(Object t) {
        u12 p;
        try {
            p = (u12) this.mapper.apply(t);
        } catch (Throwable error) {
            ud0.A(error);
            this.upstream.c();
            e(error);
            return;
        }
        getAndIncrement();
        InnerCompletableObserver inner = new InnerCompletableObserver(this, 2);
        // Once done is set, by e or c, new items are not subscribed.
        if (this.done || !this.disposables.b(inner)) {
            return;
        }
        p.b(inner);
    }

    @Override
    public void e(Throwable error) {
        // If errors.e returns false, nothing more happens here.
        if (this.errors.e(error)) {
            this.done = true;
            this.upstream.c();
            this.disposables.c();
            this.errors.b(this.downstream);
        }
    }

    @Override
    public void d() {
        if (decrementAndGet() == 0) {
            this.errors.b(this.downstream);
        }
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public void c() {
        this.done = true;
        this.upstream.c();
        this.disposables.c();
        this.errors.a();
    }

    @Override
    public final boolean x() {
        return this.upstream.x();
    }

    @Override
    public int requestFusionMode(int requestedMode) {
        return 2;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
