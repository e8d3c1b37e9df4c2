// The camera SDK session graph's provider of the session's profiler sink (behaviour read from the call shape in
// CameraComponents and its readers ExtensionSessionFactory / CheckoutFragment kind 28, which take it as a
// ValueConsumer): it registers the session's profiler with the extension registry (SessionComponentFactory
// .registerProfiler); the profiler registered is the no-op one, so what is given to the sink is dropped.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class SessionProfilerFactory implements ValueProvider2 {
    public final ValueProvider2 schedulersProvider;
    public final ValueProvider2 disposeOnCloseProvider;
    public final ValueProvider2 registryProvider;

    public SessionProfilerFactory(ValueProvider2 schedulersProvider, ValueProvider2 disposeOnCloseProvider, ValueProvider2 registryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        SessionComponentFactory.registerProfiler((ConfigFactory) schedulersProvider.get(), (CompositeDisposable) disposeOnCloseProvider.get(), (Extension.Registry) registryProvider.get());
        return NoOp.INSTANCE;
    }
}
