// Stands for the camera SDK wire client's leaf pick-first load balancer: the balancer whose picker queues its connection request on the helper's serializing executor.
package com.belrorix.camerakit.internal;

public final class PickFirstLeafBalancer extends LoadBalancer {
    public final SchedulerBase helper;

    public PickFirstLeafBalancer(SchedulerBase helper) {
        super(0, (byte) 0);
        this.helper = helper;
    }

    /** The subchannel this balancer connects through; null until it has one. */
    public Subchannel subchannel;

    /** Asks the subchannel's channel to leave idle mode and take connections (Observable3Task kind 19). */
    public void requestConnection() {
        Subchannel current = this.subchannel;
        if (current != null) {
            current.channel.activate();
        }
    }
}
