/*
 * Provider for the round_robin policy: it creates a Helper for each balancer and answers every
 * config parse with the same fixed ParsedConfig, whatever map it receives.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class RoundRobinProvider extends BalancerProvider {
    @Override
    public final LoadBalancer newLoadBalancer(EnumValue helper) {
        return new Helper(helper);
    }

    @Override
    public final ParsedConfig parseConfig(Map map) {
        return new ParsedConfig("no service config");
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }
}
