// The camera SDK session graph's provider of the session id (behaviour read from the call shape in CameraComponents and
// its readers CombinedProvider kind 2 / DependencyProvider): the id SessionComponentFactory.createSessionId makes from
// the application info and the session's extension registry.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ProviderEntrypoint implements ValueProvider2 {
    public final ValueProvider2 applicationInfoProvider;
    public final ValueProvider2 registryProvider;

    public ProviderEntrypoint(ValueProvider2 applicationInfoProvider, ValueProvider2 registryProvider) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        return SessionComponentFactory.createSessionId((ApplicationInfo2) applicationInfoProvider.get(), (Extension.Registry) registryProvider.get());
    }
}
