/*
 * Observer whose mode, fixed at construction, picks one of three behaviors for values, errors and
 * completion. It sits between an upstream disposable and the downstream, and it hands itself to
 * the downstream as that downstream's disposable.
 */
package com.belrorix.camerakit.internal;

public final class SwitchableObserver implements an1, sa2, do2 {
    public final int mode;
    public final do2 downstream;
    /**
     * Null until g accepts a disposable. x and c dereference it, so they need g to have run first.
     */
    public sa2 upstream;

    public SwitchableObserver(do2 downstream, int mode) {
        this.mode = mode;
        this.downstream = downstream;
    }

    @Override
    public final void g(sa2 disposable) {
        // All modes act the same here: the disposable is stored, and the downstream is notified,
        // only when DisposableHelper.d returns true.
        switch (this.mode) {
            case 0:
                if (DisposableHelper.d(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.g(this);
                    break;
                }
                break;
            case 1:
                if (DisposableHelper.d(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.g(this);
                    break;
                }
                break;
            default:
                if (DisposableHelper.d(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.g(this);
                    break;
                }
                break;
        }
    }

    @Override
    public final void c_3(Object obj) {
        // Mode 0 marks upstream disposed and forwards the value. Mode 1 marks upstream disposed
        // and calls downstream.d() without passing the value. Other modes forward the value and
        // keep the upstream reference.
        switch (this.mode) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.c_3(obj);
                break;
            case 1:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.d();
                break;
            default:
                this.downstream.c_3(obj);
                break;
        }
    }

    @Override
    public final void e(Throwable th) {
        // Modes 0 and 1 mark upstream disposed and forward the error. Other modes drop the error
        // and call downstream.d() instead.
        switch (this.mode) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.e(th);
                break;
            case 1:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.e(th);
                break;
            default:
                this.downstream.d();
                break;
        }
    }

    @Override
    public void d() {
        // Only mode 1 marks upstream disposed before calling downstream.d().
        switch (this.mode) {
            case 1:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.d();
                break;
            default:
                this.downstream.d();
                break;
        }
    }

    @Override
    public final boolean x() {
        // Every mode asks the current upstream, which after a terminal event in modes 0 and 1 is
        // the DISPOSED marker.
        switch (this.mode) {
            case 0:
                return this.upstream.x();
            case 1:
                return this.upstream.x();
            default:
                return this.upstream.x();
        }
    }

    @Override
    public final void c() {
        // Modes 0 and 1 replace upstream with DISPOSED after calling c(). Other modes keep the
        // original reference.
        switch (this.mode) {
            case 0:
                this.upstream.c();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            case 1:
                this.upstream.c();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            default:
                this.upstream.c();
                break;
        }
    }
}
