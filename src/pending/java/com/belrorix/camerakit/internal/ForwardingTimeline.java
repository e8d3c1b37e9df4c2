package com.belrorix.camerakit.internal;

public abstract class ForwardingTimeline extends Timeline2 {

    public final Timeline2 delegate;

    public ForwardingTimeline(Timeline2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int a() {
        return this.delegate.a();
    }

    @Override
    public int b(int index, int mode, boolean flag) {
        return this.delegate.b(index, mode, flag);
    }

    @Override
    public int d(Object object) {
        return this.delegate.d(object);
    }

    @Override
    public final int e(boolean flag) {
        return this.delegate.e(flag);
    }

    @Override
    public PeriodHolder h(int index, PeriodHolder period, boolean flag) {
        return this.delegate.h(index, period, flag);
    }

    @Override
    public Window2 j(int index, Window2 window, long value) {
        return this.delegate.j(index, window, value);
    }

    @Override
    public Object k(int index) {
        return this.delegate.k(index);
    }

    @Override
    public final int l() {
        return this.delegate.l();
    }

    @Override
    public int m(int index, int mode) {
        return this.delegate.m(index, mode);
    }

    @Override
    public final int n(boolean flag) {
        return this.delegate.n(flag);
    }
}
