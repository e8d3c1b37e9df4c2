// Stands for the SDK's filter configuration: the policy that picks a request's config from the loaded ones.
package com.belrorix.camerakit.internal;

public final class FilterConfig {
    public final ConfigPolicy policy;

    public FilterConfig(ConfigPolicy policy) {
        this.policy = policy;
    }
}
