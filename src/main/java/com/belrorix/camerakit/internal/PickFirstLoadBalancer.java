// Stands for the camera SDK wire client's pick-first load balancer: one subchannel, whose state changes decide the picker it publishes through its helper.
package com.belrorix.camerakit.internal;

public final class PickFirstLoadBalancer extends LoadBalancer {
    public final SchedulerBase helper;
    /** The one subchannel that calls go to; null until the balancer has one. */
    public Subchannel subchannel;
    /** The state behind the latest picker published. */
    public ConnectivityState2 currentState = ConnectivityState2.IDLE;

    public PickFirstLoadBalancer(SchedulerBase helper) {
        super(0, (byte) 0);
        this.helper = helper;
    }

    /** Asks the subchannel to connect, on the channel's serializing executor. */
    public void requestConnection() {
        Subchannel current = this.subchannel;
        if (current == null) {
            return;
        }
        SerializingExecutor executor = this.helper.getExecutor();
        executor.queue.add(new DispatchTask(new SubchannelPickerTask(this, current), 1));
        executor.drain();
    }
}
