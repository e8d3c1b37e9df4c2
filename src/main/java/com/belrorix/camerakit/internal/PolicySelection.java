// Stands for the SDK wire client's choice of load-balancing policy: the registry to look it up in and the policy's name.
package com.belrorix.camerakit.internal;

public final class PolicySelection {
    public final PolicyRegistry registry;
    public final String policyName;

    public PolicySelection(PolicyRegistry registry, String policyName) {
        this.registry = registry;
        this.policyName = policyName;
    }
}
