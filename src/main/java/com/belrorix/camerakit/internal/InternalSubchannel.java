// Stands for the camera SDK wire client's subchannel as its channel runs it: the channel that made it, whether it was started, and its transport set.
package com.belrorix.camerakit.internal;

public final class InternalSubchannel {
    public final ChannelImpl channel;
    public final TransportSet transportSet;
    public boolean started;

    public InternalSubchannel(ChannelImpl channel, TransportSet transportSet) {
        this.channel = channel;
        this.transportSet = transportSet;
    }
}
