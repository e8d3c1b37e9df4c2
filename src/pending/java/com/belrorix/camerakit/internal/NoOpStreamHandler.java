/*
 * Load balancer that reports OK for any resolved addresses and ignores errors, connection requests
 * and address updates; the constructor only forwards its two arguments to the base class.
 */
package com.belrorix.camerakit.internal;

public final class NoOpStreamHandler extends LoadBalancerBase {
    @Override
    public final RpcStatus acceptAddresses(ResolvedAddresses2 resolvedAddresses2) {
        return RpcStatus.OK;
    }

    @Override
    public final void handleError(RpcStatus status2) {
    }

    @Override
    public final void requestConnection() {
    }

    @Override
    public final void handleAddresses(ResolvedAddresses2 resolvedAddresses2) {
    }

    public NoOpStreamHandler(int type, byte flag) {
        super(type, flag);
    }
}
