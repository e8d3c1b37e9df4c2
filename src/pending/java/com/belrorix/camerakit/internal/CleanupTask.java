/*
 * Runs one of two cleanup actions for a ConnectionTask, selected by kind. Kind 0 shuts down the
 * owner's executor; any other value removes the owner from its channel's pending collection. When
 * that removal leaves the collection empty, the channel is removed from its dispatcher and its
 * pending collection is set to null. If the channel is also closing, the close task is then
 * submitted to its cleaner.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final ConnectionTask owner;

    public CleanupTask(ConnectionTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.executor.shutdown();
                return;
            default: {
                ConnectionTask owner = this.owner;
                Collection pending = owner.state.channel.pending;
                // A null pending collection leaves the channel untouched.
                if (pending != null) {
                    pending.remove(owner);
                    if (owner.state.channel.pending.isEmpty()) {
                        ChannelImpl channel = owner.state.channel;
                        channel.dispatcher.remove(channel.key, false);
                        ChannelImpl current = owner.state.channel;
                        // Setting pending to null makes any later run of this task for the channel
                        // skip straight to return.
                        current.pending = null;
                        if (current.closing.get()) {
                            owner.state.channel.cleaner.submit(ChannelImpl.CLOSE_TASK);
                        }
                    }
                }

                return;
            }
        }
    }
}
