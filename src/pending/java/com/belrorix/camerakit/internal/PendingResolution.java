package com.belrorix.camerakit.internal;

public final class PendingResolution extends ResourceHolder {

    @Override
    public final HeaderHolder getResolution() {
        throw new IllegalStateException("Resolution is pending");
    }
}
