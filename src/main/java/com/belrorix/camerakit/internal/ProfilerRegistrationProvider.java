/*
 * Provider whose get performs a side effect. It pulls a config factory, a disposable container and
 * an extension registry from three injected providers, passes them to
 * SessionComponentFactory.registerProfiler, and returns null.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ProfilerRegistrationProvider implements ValueProvider2 {
    public final ValueProvider2 configFactoryProvider;
    public final ValueProvider2 disposableProvider;
    public final ValueProvider2 registryProvider;

    public ProfilerRegistrationProvider(ValueProvider2 configFactoryProvider, ValueProvider2 disposable, ValueProvider2 registry) {
        this.configFactoryProvider = configFactoryProvider;
        this.disposableProvider = disposable;
        this.registryProvider = registry;
    }

    @Override
    public final Object get() {
        // Each get call fetches all three values again and registers once more; a provider that
        // yields the wrong type fails the cast with ClassCastException.
        ConfigFactory configFactory = (ConfigFactory) this.configFactoryProvider.get();
        CompositeDisposable disposable = (CompositeDisposable) this.disposableProvider.get();
        Extension.Registry registry = (Extension.Registry) this.registryProvider.get();
        SessionComponentFactory.registerProfiler(configFactory, disposable, registry);
        return null;
    }
}
