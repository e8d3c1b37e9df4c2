// Stands for the camera SDK wire client's call made while the channel's config selector is still pending: it keeps the
// steps it is given, and once the selector is known (flushPending) it makes the real call in its context and replays them.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class PendingClientCall extends ClientCallBase {
    public final AuthorityChannel channel;
    public final ScopedContext context;
    public final CacheSink method;
    public final CallOptions callOptions;
    private final List<Runnable> pending = new ArrayList<>();
    private volatile ByteArrayUtils realCall;
    private boolean passThrough;

    public PendingClientCall(AuthorityChannel channel, ScopedContext context, CacheSink method, CallOptions callOptions) {
        this.channel = channel;
        this.context = context;
        this.method = method;
        this.callOptions = callOptions;
    }

    /** Makes the real call now that the channel can pick one, replays the kept steps and leaves the channel's pending set. */
    public void flushPending() {
        ByteArrayUtils call;
        ScopedContext previous = this.context.attach();
        try {
            call = this.channel.pickOrDelegate(this.method, this.callOptions);
        } finally {
            this.context.detach(previous);
        }
        List<Runnable> steps;
        synchronized (this) {
            if (this.realCall != null) {
                return;
            }
            this.realCall = call;
        }
        while (true) {
            synchronized (this) {
                if (this.pending.isEmpty()) {
                    this.passThrough = true;
                    break;
                }
                steps = new ArrayList<>(this.pending);
                this.pending.clear();
            }
            for (Runnable step : steps) {
                step.run();
            }
        }
        // Removed through the channel's serializer, so a caller walking the pending set is not disturbed.
        SerializingExecutor serializer = this.channel.channelImpl.syncContext;
        serializer.queue.add((Runnable) () -> this.channel.channelImpl.pendingCalls.remove(this));
        serializer.drain();
    }

    private void run(Runnable step) {
        synchronized (this) {
            if (!this.passThrough) {
                this.pending.add(step);
                return;
            }
        }
        step.run();
    }

    @Override
    public void start(Logger2 listener, Metadata headers) {
        run(() -> this.realCall.onSubscribe(listener, headers));
    }

    @Override
    public void request(int count) {
        run(() -> this.realCall.onProgress(count));
    }

    @Override
    public void sendMessage(Object message) {
        run(() -> this.realCall.onItem(message));
    }

    @Override
    public void halfClose() {
        run(() -> this.realCall.onStart());
    }

    @Override
    public void cancel(String message, Throwable cause) {
        run(() -> this.realCall.onError(message, cause));
    }
}
