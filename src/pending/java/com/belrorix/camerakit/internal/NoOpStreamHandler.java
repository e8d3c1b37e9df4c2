package com.belrorix.camerakit.internal;

public final class NoOpStreamHandler extends LoadBalancerBase {
    @Override
    public final Status2 acceptAddresses(ResolvedAddresses2 resolvedAddresses2) {
        return Status2.OK;
    }

    @Override
    public final void handleError(Status2 status2) {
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
