// Stands for the camera SDK's single observer chosen by kind (the ones HandlerWrapper builds): kind 7 maps the value through the sink and hands on the result of the single it gives; kind 20 hands on the mapped value itself.
package com.belrorix.camerakit.internal;

public final class SessionTask implements an1 {
    public final int kind;
    public final an1 downstream;
    public final Function3 sink;
    private final AsyncResult.Handle handle = new AsyncResult.Handle();

    public SessionTask(int kind, an1 downstream, Function3 sink) {
        this.kind = kind;
        this.downstream = downstream;
        this.sink = sink;
    }

    @Override
    public final void g(sa2 disposable) {
        this.handle.set(disposable::c);
        this.downstream.g(this.handle);
    }

    @Override
    public final void c_3(Object value) {
        if (this.handle.x()) {
            return;
        }
        Object next;
        try {
            next = this.sink.apply(value);
        } catch (Throwable error) {
            this.downstream.e(error);
            return;
        }
        if (this.kind == 20) {
            // Kind 20 (HandlerWrapper kind 0, a map): the mapped value goes on as it is; null is an error.
            if (next == null) {
                this.downstream.e(new NullPointerException("The mapper function returned a null value."));
                return;
            }
            this.downstream.c_3(next);
            return;
        }
        AsyncResult.emit(next, new AsyncResult.Forward(this.downstream, this.handle));
    }

    @Override
    public final void e(Throwable error) {
        if (!this.handle.x()) {
            this.downstream.e(error);
        }
    }
}
