// Stands for the camera SDK's serialized observer: hands signals from several threads on to one observer one at a time, and ends after the first terminal signal.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class SerializedObserver implements StreamObserver, Cancellable3 {
    private static final int NEXT = 0;
    private static final int ERROR = 1;
    private static final int COMPLETE = 2;

    public final StreamObserver downstream;
    public Cancellable3 upstream;
    /**
     * Signals that arrive while another thread is delivering, each stored as {type, value} and
     * drained in arrival order by that thread.
     */
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private boolean emitting;
    /**
     * Set by the first error or completion, after which every later signal, a next included, is
     * dropped.
     */
    private boolean done;

    public SerializedObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // A second subscription is cancelled at once and the first upstream is kept.
        if (this.upstream != null) {
            disposable.cancel();
            return;
        }
        this.upstream = disposable;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object t) {
        // A null item cancels upstream and becomes an error, which also ends the stream.
        if (t == null) {
            cancel();
            emit(ERROR, new NullPointerException("onNext called with a null value."));
            return;
        }
        emit(NEXT, t);
    }

    @Override
    public void onError(Throwable t) {
        emit(ERROR, t);
    }

    @Override
    public void onComplete() {
        emit(COMPLETE, null);
    }

    /**
     * The done and queue checks run under the lock but delivery runs outside it. For example, if
     * thread A is delivering a next when B calls onComplete, B only queues the completion and A
     * delivers it after its own item.
     */
    private void emit(int type, Object value) {
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (type != NEXT) {
                this.done = true;
            }
            if (this.emitting) {
                this.queue.add(new Object[] {type, value});
                return;
            }
            this.emitting = true;
        }
        deliver(type, value);
        while (true) {
            Object[] signal;
            synchronized (this) {
                signal = this.queue.poll();
                if (signal == null) {
                    // Clearing emitting in the same locked block as the empty poll means a later
                    // signal finds emitting false and delivers itself instead of waiting in the
                    // queue.
                    this.emitting = false;
                    return;
                }
            }
            deliver((Integer) signal[0], signal[1]);
        }
    }

    private void deliver(int type, Object value) {
        switch (type) {
            case NEXT:
                this.downstream.onNext(value);
                return;
            case ERROR:
                this.downstream.onError((Throwable) value);
                return;
            default:
                this.downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        // Before onSubscribe there is no upstream, so cancel does nothing.
        Cancellable3 current = this.upstream;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        Cancellable3 current = this.upstream;
        return current != null && current.isCancelled();
    }
}
