// The camera SDK wire client's config selector made from a parsed service config: every call is allowed and
// picks its method config from the table (per method, then per service, then the default).
package com.belrorix.camerakit.internal;

public final class ServiceConfigSelector extends ConfigSelectorSource {
    public final ServiceConfigTable config;

    public ServiceConfigSelector(ServiceConfigTable config) {
        this.config = config;
    }

    @Override
    public final ResourceDataSource getConfigSelector() {
        return new ResourceDataSource(RpcStatus.OK, this.config);
    }
}
