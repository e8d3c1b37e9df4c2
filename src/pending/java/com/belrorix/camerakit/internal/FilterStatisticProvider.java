/*
 * Builds a new filter-statistic extension on each get call from four injected providers. It
 * fetches the registry, the lens core, the dispose-on-close handle and the config factory,
 * null-checks the lens core and the handle, and wraps the resulting
 * FilterStatisticExtensionProvider in an ExtensionWrapper.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class FilterStatisticProvider implements ValueProvider2 {
    public final ValueProvider2 lensCoreProvider;
    public final ValueProvider2 disposeOnCloseProvider;
    public final ComponentSupplier configFactoryProvider;
    public final RegistryProvider registryProvider;

    public FilterStatisticProvider(RegistryProvider registryProvider, ValueProvider2 lensCoreProvider, ValueProvider2 disposeOnCloseProvider, ComponentSupplier configFactoryProvider) {
        this.registryProvider = registryProvider;
        this.lensCoreProvider = lensCoreProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.configFactoryProvider = configFactoryProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in this fixed order on every call. registry and configFactory
        // are passed on without a null check here.
        Extension.Registry registry = (Extension.Registry) this.registryProvider.get();
        Observable3 lensCore = (Observable3) this.lensCoreProvider.get();
        DisposeOnClose disposeOnClose = (DisposeOnClose) this.disposeOnCloseProvider.get();
        ConfigFactory configFactory = (ConfigFactory) this.configFactoryProvider.get();
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        FilterStatisticExtensionProvider extensionProvider = new FilterStatisticExtensionProvider(registry, lensCore, configFactory, disposeOnClose);
        return new ExtensionWrapper(extensionProvider, 3);
    }
}
