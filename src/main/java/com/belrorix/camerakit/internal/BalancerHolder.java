// Stands for the wire client's holder of a load balancer whose connection request the dispatch task (kind 17) runs.
package com.belrorix.camerakit.internal;

public final class BalancerHolder {
    public final PickFirstLoadBalancer balancer;

    public BalancerHolder(PickFirstLoadBalancer balancer) {
        this.balancer = balancer;
    }
}
