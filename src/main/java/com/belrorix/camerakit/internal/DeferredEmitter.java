/*
 * Queues the four sink callbacks as Runnables in arrival order and replays them on drain.
 * Callbacks that arrive while a batch is replaying join the next batch, so downstream sees them in
 * the order they were received.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers calls until drain runs, then forwards them straight to downstream. onEvent and onDone
 * check done first to skip the lock once draining has finished.
 */
public final class DeferredEmitter implements EventSink {
    public final EventSink downstream;
    public List pending = new ArrayList();
    public volatile boolean done;

    public DeferredEmitter(EventSink downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onCancel(final Metadata metadata) {
        enqueue(
            new TaskWrapper(3, this, metadata));
    }

    @Override
    public void onEvent(final TaggedDelegate message) {
        if (done) {
            downstream.onEvent(message);
        } else {
            enqueue(
                    new TaskWrapper(1, this, message));
        }
    }

    @Override
    public void onClose(final RpcStatus status, final Trailers trailers, final Metadata metadata) {
        enqueue(
                new RunnableTask(this, status, trailers, metadata, 1));
    }

    @Override
    public void onDone() {
        if (done) {
            downstream.onDone();
        } else {
            enqueue(new DispatchTask(this, 2));
        }
    }

    /**
     * Once done, the command runs outside the lock, as queued commands do in drain. onCancel and
     * onClose always come through here, so after draining they run directly.
     */
    public void enqueue(Runnable command) {
        synchronized (this) {
            if (!done) {
                pending.add(command);
                return;
            }
        }
        command.run();
    }

    // Runs the queued calls in order until none are left; after that, calls run directly.
    public void drain() {
        List stash = new ArrayList();
        while (true) {
            List pendingMessages;
            synchronized (this) {
                if (pending.isEmpty()) {
                    // Clearing pending and setting done in one locked step means no later enqueue
                    // can add to a list that will never be replayed.
                    pending = null;

                    done = true;
                    break;
                }

                // Swapping in the spare list lets new callbacks queue while this batch runs
                // without the lock; the emptied batch list then becomes the next spare.
                pendingMessages = pending;
                pending = stash;
            }

            for (Runnable pendingMessage : (List<Runnable>) pendingMessages) {
                pendingMessage.run();
            }
            pendingMessages.clear();
            stash = pendingMessages;
        }
    }
}
