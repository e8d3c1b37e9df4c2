// The camera SDK session graph's provider of the session's extension registry (behaviour read from the call shape in
// CameraComponents and its readers BaseSessionBuilder / CameraKitProvider): the host's registry, when there is one,
// scoped to this session; it is closed with the session. Without a host registry it gives null.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ProviderChain implements ValueProvider2 {
    public final ValueProvider2 registryProvider;
    public final ValueProvider2 sessionProvider;
    public final ValueProvider2 disposeOnCloseProvider;

    public ProviderChain(ValueProvider2 registryProvider, ValueProvider2 sessionProvider, ValueProvider2 disposeOnCloseProvider) {
        this.registryProvider = registryProvider;
        this.sessionProvider = sessionProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
    }

    @Override
    public final Object get() {
        Extension.Registry registry = (Extension.Registry) registryProvider.get();
        if (registry == null) {
            return null;
        }
        Object session = sessionProvider.get();
        Extension.ScopedRegistry scoped = Extension.Registry.Companion.with(registry, AbstractSession2.class.getName(), session);
        ((CompositeDisposable) disposeOnCloseProvider.get()).add(Assertions.asDisposable(scoped));
        return scoped;
    }
}
