package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Runnable base whose run wraps the subclass's execute in one of two ways, chosen by kind. For
 * kind 0 the target is a ScopedContext that is attached for the duration of execute. For any other
 * kind the target is a SocketWriter: execute runs only when its sink exists, and every exception
 * goes to the writer's error listener instead of propagating.
 */
public abstract class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ScopedContext scopedContext = (ScopedContext) this.target;
                // attach returns the context that was current before, which must be handed back to
                // detach.
                ScopedContext previousContext = scopedContext.attach();
                try {
                    execute();
                    return;
                } finally {
                    // Detaching in finally restores the previous context even when execute throws.
                    scopedContext.detach(previousContext);
                }
            default:
                SocketWriter asyncSink = (SocketWriter) this.target;
                try {
                    // A missing sink is reported as an IOException through the same error path, so
                    // execute is never called without a sink.
                    if (asyncSink.sink == null) {
                        throw new IOException(
                                "Unable to perform write due to unavailable sink.");
                    }
                    execute();
                    return;
                } catch (Exception e) {
                    asyncSink.errorListener.onException(e);
                    return;
                }
        }
    }

    public abstract void execute();
}
