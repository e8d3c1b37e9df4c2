// Stands for the camera SDK wire client's general channel builder: holds the target and channel settings and builds the managed channel.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ChannelBuilder {
    public static final long IDLE_MODE_MIN_TIMEOUT_MILLIS = 1000L;

    public final String target;
    public String authorityOverride;
    public String userAgent;
    /** -1 turns idle mode off. */
    public long idleTimeoutMillis = 30L * 60L * 1000L;
    public FixedObjectPool executorPool;
    public boolean retryEnabled;

    public ChannelBuilder(String target) {
        this.target = target;
    }

    /** Builds the managed channel; its calls go to the authority override when set, else to the target. */
    public EventBus build() {
        SerializingExecutor syncContext = new SerializingExecutor((thread, error) ->
                Logger.getLogger(ChannelBuilder.class.getName()).log(Level.SEVERE, "Uncaught exception in the channel's synchronization context", error));
        ChannelImpl channelImpl = new ChannelImpl(syncContext, Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "camerakit-channel");
            thread.setDaemon(true);
            return thread;
        }));
        return new AuthorityChannel(channelImpl, this.authorityOverride != null ? this.authorityOverride : this.target);
    }
}
