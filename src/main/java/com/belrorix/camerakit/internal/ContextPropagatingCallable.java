// The SDK's callsite-tagging Callable: runs the wrapped work with its callsite on the tracer's stack.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

/**
 * Runs the wrapped Callable between two tracer updates: one built from the callsite before the
 * call, and the DEQUE_REMOVE_LAST update after it.
 */
public final class ContextPropagatingCallable implements Callable {
    public final Callable delegate;
    public final EventRequest callsite;

    public ContextPropagatingCallable(Callable callable, EventRequest callsite) {
        Checks.checkNotNullParameter(callable, "actualCallable");
        Checks.checkNotNullParameter(callsite, "callsite");
        this.delegate = callable;
        this.callsite = callsite;
    }

    @Override
    public Object call() throws Exception {
        CameraKitFunction removeLast = CameraKitFunction.DEQUE_REMOVE_LAST;
        TracerHolder.tracer.update(new Wrapper2(callsite, 11));
        try {
            return this.delegate.call();
        } finally {
            TracerHolder.tracer.update(removeLast);
        }
    }
}
