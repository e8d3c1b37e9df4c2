// Stands for the camera SDK wire client's general channel builder: holds the target and channel settings and builds the managed channel.
// The remote service and the network to it can't be had: the channel built is the service's stand-in (RemoteServiceChannel).
package com.belrorix.camerakit.internal;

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
        return new RemoteServiceChannel(this.authorityOverride != null ? this.authorityOverride : this.target);
    }
}
