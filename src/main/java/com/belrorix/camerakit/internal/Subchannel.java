package com.belrorix.camerakit.internal;

/** The camera SDK wire client's subchannel: one logical connection that a channel made for a load balancer. */
public final class Subchannel {
    public final ChannelImpl channel;
    public final SubchannelConfig config;

    public Subchannel(ChannelImpl channel, SubchannelConfig config) {
        this.channel = channel;
        this.config = config;
    }
}
