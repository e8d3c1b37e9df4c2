package com.belrorix.camerakit.internal;

public final class StatusFailureProvider extends ConfigSelectorSource {

    public final ResourceDataSourceHolder errorState;

    public StatusFailureProvider(ResourceDataSourceHolder errorState) {
        this.errorState = errorState;
    }

    @Override
    public final ResourceDataSource getConfigSelector() {
        // Each call builds a new ResourceDataSource carrying RpcStatus.UNAVAILABLE and the held
        // errorState.
        return new ResourceDataSource(RpcStatus.UNAVAILABLE, errorState);
    }
}
