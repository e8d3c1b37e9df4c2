// Stands for the SDK's wire-client task merged by kind (minified); behaviour read from the call shape:
// kind 1 hands a deferred bind (status, headers) on to the delegate listener, kind 2 applies a load
// balancer's new picker and connectivity state to its channel.
package com.belrorix.camerakit.internal;

public final class Wrapper implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public Wrapper(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((DeferredCallListener) this.owner).delegate.bind((RpcStatus) this.first, (Metadata) this.second);
                return;
            case 2: {
                ChannelHelperImpl helper = (ChannelHelperImpl) this.owner;
                ChannelImpl channel = helper.channel;
                // A helper the channel has since replaced no longer updates it.
                if (helper != channel.helper) {
                    return;
                }
                channel.picker = (SubchannelPicker) this.first;
                channel.state = (ConnectivityState2) this.second;
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
