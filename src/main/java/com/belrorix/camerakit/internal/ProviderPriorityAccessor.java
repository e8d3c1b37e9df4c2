// Stands for the camera SDK's merged provider-priority accessor: how the service loader's results are filtered and ordered (kind 15: load-balancer providers).
package com.belrorix.camerakit.internal;

public final class ProviderPriorityAccessor implements PriorityAccessor {
    public final int kind;

    public ProviderPriorityAccessor(int kind) {
        this.kind = kind;
    }

    public boolean isAvailable(Object provider) {
        return ((BalancerProvider) provider).isAvailable();
    }

    public int getPriority(Object provider) {
        return ((BalancerProvider) provider).getPriority();
    }

    @Override
    public boolean test(Object provider) {
        return isAvailable(provider);
    }

    @Override
    public int detectSdkLevel(Object provider) {
        return getPriority(provider);
    }
}
