// Stands for the camera SDK wire client's health-checked subchannel entry: the subchannel and the listener told its health.
package com.belrorix.camerakit.internal;

public final class SubchannelEntry {
    public final Object subchannel;
    public Object listener;
    public ChannelStateInfo health;

    public SubchannelEntry(Object subchannel, Object listener) {
        this.subchannel = subchannel;
        this.listener = listener;
    }
}
