/*
 * Collects eight injected inputs and, on each get(), passes them to
 * LensCoreFactory.createLensRequestHandler. Two of them, appConfig and sessionHeaders, are
 * OptionsHolder values read directly. The other six are resolved through their providers' get() at
 * call time, so each call sees whatever those providers return at that moment.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

import java.util.concurrent.atomic.AtomicReference;

public final class CoreComponentProvider implements ValueProvider2 {

    public final OptionsHolder appConfig;
    public final ValueProvider2 lensRepositoryProvider;
    public final OptionsHolder sessionHeaders;
    public final ValueProvider2 eventSubjectProvider;
    public final ComponentSupplier lensCoreProvider;
    public final ComponentSupplier lensLoadingProvider;
    public final ValueProvider2 frameProvider;
    public final RegistryProvider extensionRegistryProvider;

    public CoreComponentProvider(
            OptionsHolder appConfig,
            ValueProvider2 lensRepositoryProvider,
            OptionsHolder sessionHeaders,
            ValueProvider2 eventSubjectProvider,
            ComponentSupplier lensCoreProvider,
            ComponentSupplier lensLoadingProvider,
            ValueProvider2 frameProvider,
            RegistryProvider extensionRegistryProvider) {
        this.appConfig = appConfig;
        this.lensRepositoryProvider = lensRepositoryProvider;
        this.sessionHeaders = sessionHeaders;
        this.eventSubjectProvider = eventSubjectProvider;
        this.lensCoreProvider = lensCoreProvider;
        this.lensLoadingProvider = lensLoadingProvider;
        this.frameProvider = frameProvider;
        this.extensionRegistryProvider = extensionRegistryProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the parameters of createLensRequestHandler. Each cast
        // throws ClassCastException if a provider yields a different type.
        return LensCoreFactory.createLensRequestHandler(
                (DefaultLensesComponent) appConfig.value,
                (LensAdjustmentsRepository) lensRepositoryProvider.get(),
                (AtomicReference) sessionHeaders.value,
                (ErrorMappingConsumer) eventSubjectProvider.get(),
                (ValueConsumer) lensCoreProvider.get(),
                (ConfigFactory) lensLoadingProvider.get(),
                (CompositeDisposable) frameProvider.get(),
                (Extension.Registry) extensionRegistryProvider.get());
    }
}
