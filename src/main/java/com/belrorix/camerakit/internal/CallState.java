// Stands for the camera SDK wire client's call state that its stream listener reads: where the call's
// listener runs, the method, the deadline and the status a deadline cancellation reports.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class CallState {
    public final Executor callExecutor;
    public final CacheSink method;
    public final TimeoutHolder timeoutHolder;
    public final Object clock;
    public final Supplier<RpcStatus> statusSupplier;

    public CallState(Executor callExecutor, CacheSink method, TimeoutHolder timeoutHolder, Object clock, Supplier<RpcStatus> statusSupplier) {
        this.callExecutor = callExecutor;
        this.method = method;
        this.timeoutHolder = timeoutHolder;
        this.clock = clock;
        this.statusSupplier = statusSupplier;
    }

    /** Holds the call's deadline, if it has one. */
    public static final class TimeoutHolder {
        public CallDeadline timeout;

        public TimeoutHolder(CallDeadline timeout) {
            this.timeout = timeout;
        }
    }
}
