// Stands for the camera SDK's single observer chosen by kind; kind 7 (the one HandlerWrapper builds) maps the value through the sink and hands on the result of the single it gives.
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
        AsyncResult.emit(next, new AsyncResult.Forward(this.downstream, this.handle));
    }

    @Override
    public final void e(Throwable error) {
        if (!this.handle.x()) {
            this.downstream.e(error);
        }
    }
}
