/*
 * Supplies a session id on demand from the module's application info and an extension registry.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ExtensionRegistryProvider implements ValueProvider2 {
    public final OptionsHolder module;
    public final ValueProvider2 registryProvider;

    public ExtensionRegistryProvider(OptionsHolder module2, ValueProvider2 registryProvider2) {
        this.module = module2;
        this.registryProvider = registryProvider2;
    }

    @Override
    public final Object get() {
        // Each call fetches the registry anew from registryProvider and casts module.value to
        // ApplicationInfo2, so both must hold those types or a ClassCastException follows.
        return SessionComponentFactory.createSessionId((ApplicationInfo2) this.module.value, (Extension.Registry) this.registryProvider.get());
    }
}
