/*
 * Provider that, on each get, pulls the extension registry and the lens core stream from its two
 * providers, pairs them in a LensCoreExtensionLoader and returns that loader wrapped in a
 * DeferredBuilder of kind 3.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ExtensionRegistryProvider2 implements ValueProvider2 {

    public final RegistryProvider registryProvider;
    public final ValueProvider2 lensCoreProvider;

    public ExtensionRegistryProvider2(RegistryProvider registryProvider, ValueProvider2 lensCoreProvider) {
        this.registryProvider = registryProvider;
        this.lensCoreProvider = lensCoreProvider;
    }

    @Override
    public final Object get() {
        Extension.Registry registry = (Extension.Registry) this.registryProvider.get();
        Observable3 lensCore = (Observable3) this.lensCoreProvider.get();
        // Only the lens core is null-checked; the registry is passed on unchecked.
        Preconditions.checkNotNull(lensCore, "lensCore");
        LensCoreExtensionLoader lensCoreExtensionLoader = new LensCoreExtensionLoader(registry, lensCore);
        DeferredBuilder deferredBuilder = new DeferredBuilder(lensCoreExtensionLoader, 3);
        return deferredBuilder;
    }
}
