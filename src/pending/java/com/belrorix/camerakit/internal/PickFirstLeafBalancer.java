// Stands for the camera SDK wire client's leaf pick-first load balancer: the balancer whose picker queues its connection request on the helper's serializing executor.
package com.belrorix.camerakit.internal;

public final class PickFirstLeafBalancer extends LoadBalancer {
    public final SchedulerBase helper;

    public PickFirstLeafBalancer(SchedulerBase helper) {
        super(0, (byte) 0);
        this.helper = helper;
    }
}
