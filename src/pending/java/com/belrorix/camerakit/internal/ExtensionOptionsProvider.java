/*
 * On each get, builds an ExtensionValue: the method fetches the extension registry, the external
 * options reference and the CompositeDisposable from its three sources, then lets the registry
 * supply a replacement for the fresh default. With a null registry, or when the registry gives no
 * point or no value, the default is returned.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

import java.util.concurrent.atomic.AtomicReference;

public final class ExtensionOptionsProvider implements ValueProvider2 {
    public final RegistryProvider registryProvider;
    public final OptionsHolder optionsHolder;
    public final ValueProvider2 disposeProvider;

    public ExtensionOptionsProvider(RegistryProvider registryProvider, OptionsHolder optionsHolder, ValueProvider2 disposeProvider) {
        this.registryProvider = registryProvider;
        this.optionsHolder = optionsHolder;
        this.disposeProvider = disposeProvider;
    }

    @Override
    public final Object get() {
        Extension.Registry registry = (Extension.Registry) this.registryProvider.get();
        AtomicReference externalOptions = (AtomicReference) this.optionsHolder.value;
        CompositeDisposable disposeOnClose = (CompositeDisposable) this.disposeProvider.get();
        Preconditions.G(externalOptions, "externalOptions");
        Preconditions.G(disposeOnClose, "disposeOnClose");
        ExtensionValue extensionValue = new ExtensionValue();
        if (registry != null) {
            // The extension key is derived from ExtensionValue's Kotlin class name through two
            // StringUtil.F calls, one with the reflection-unavailable suffix and an empty string,
            // the other with $ and a dot.
            Extension.Point point = registry.extend(extensionValue, StringUtil.F(StringUtil.F(TypeTokens.kotlinClass(ExtensionValue.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
            if (point != null) {
                // The point is added to disposeOnClose before its value is read, so it is released
                // with that container even when it yields null.
                disposeOnClose.add(Assertions.m(point));
                ExtensionValue extended = (ExtensionValue) point.getValue();
                // A null extended value keeps the default instance.
                if (extended != null) {
                    extensionValue = extended;
                }
            }
        }
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        return extensionValue;
    }
}
