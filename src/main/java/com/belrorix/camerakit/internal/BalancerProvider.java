// Stands for the camera SDK wire client's load-balancer provider: a named policy that builds a balancer for a channel's helper.
package com.belrorix.camerakit.internal;

import java.util.Map;

public abstract class BalancerProvider {
    /** Whether this provider can be used here; the registry skips the ones that can't. */
    public boolean isAvailable() {
        return true;
    }

    /** Among providers of one policy name, the higher priority is tried first. */
    public int getPriority() {
        return 5;
    }

    /** The policy name a service config selects this provider by. */
    public abstract String getPolicyName();

    public abstract LoadBalancer newLoadBalancer(EnumValue helper);

    public abstract ParsedConfig parseConfig(Map config);
}
