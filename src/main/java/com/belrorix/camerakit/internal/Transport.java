// The wire client's call object that ClientCallFactory makes for a method: it keeps the listener, the requested
// count and the messages given to it while it waits for the channel's transport, closes its listener with the
// channel's shutdown status, on cancel, or when its deadline passes. This program opens no network of its own here
// (the channel's delayed transport never hands out a stream); behaviour read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Transport extends ClientCallBase {
    /** Marks "no value yet" for the call's pieces. */
    public static final Object sentinel = new Object();

    public final CacheSink method;
    public final Executor callExecutor;
    public final CallOptions callOptions;
    public final tracing.CallTracer callsTracer;
    public final ScheduledExecutorService deadlineExecutor;
    public final ChannelImpl.DelayedTransport dispatcher;
    /** How long the call may wait before it closes with DEADLINE_EXCEEDED; 0 waits without limit. */
    public long deadlineNanos;
    public int maxInboundSize = Integer.MAX_VALUE;

    public final List<Object> outbound = new ArrayList<>();
    public int requested;
    public boolean halfClosed;
    private Logger2 listener;
    private boolean closed;
    private ScheduledFuture<?> deadline;

    public Transport(CacheSink method, Executor callExecutor, CallOptions callOptions, tracing.CallTracer callsTracer,
            ScheduledExecutorService deadlineExecutor, ChannelImpl.DelayedTransport dispatcher) {
        this.method = method;
        this.callExecutor = callExecutor;
        this.callOptions = callOptions;
        this.callsTracer = callsTracer;
        this.deadlineExecutor = deadlineExecutor;
        this.dispatcher = dispatcher;
    }

    @Override
    public void start(Logger2 listener, Metadata headers) {
        synchronized (this) {
            if (this.listener != null) {
                throw new IllegalStateException("Already started");
            }
            this.listener = listener;
        }
        RpcStatus shutdown = dispatcher == null ? null : dispatcher.shutdownStatus;
        if (shutdown != null) {
            close(shutdown);
        } else if (deadlineNanos > 0 && deadlineExecutor != null) {
            deadline = deadlineExecutor.schedule(
                    () -> close(RpcStatus.BY_CODE.get(StatusCode.DEADLINE_EXCEEDED.value)
                            .withDescription("Deadline exceeded after " + deadlineNanos + "ns")),
                    deadlineNanos, TimeUnit.NANOSECONDS);
        }
    }

    @Override
    public synchronized void request(int count) {
        requested += count;
    }

    @Override
    public synchronized void sendMessage(Object message) {
        if (halfClosed) {
            throw new IllegalStateException("call was half-closed");
        }
        outbound.add(message);
    }

    @Override
    public synchronized void halfClose() {
        halfClosed = true;
    }

    @Override
    public void cancel(String message, Throwable cause) {
        RpcStatus status = RpcStatus.CANCELLED;
        if (message != null) {
            status = status.withDescription(message);
        }
        if (cause != null) {
            status = status.withCause(cause);
        }
        close(status);
    }

    private void close(RpcStatus status) {
        Logger2 target;
        synchronized (this) {
            if (closed || listener == null) {
                return;
            }
            closed = true;
            target = listener;
            if (deadline != null) {
                deadline.cancel(false);
            }
        }
        Runnable report = () -> target.bind(status, new Metadata());
        if (callExecutor != null) {
            callExecutor.execute(report);
        } else {
            report.run();
        }
    }
}
