/*
 * Produces the lens repository provider for a lens component. get() first resolves context,
 * settings, registry, session, disposables and configuration from their suppliers, then returns
 * the module's own lensRepository wrapped in a ConstantFunction when one is set. Otherwise it
 * builds a GroupSwitchingLensRepositoryProvider from the core component's pipeline and a
 * LensRepositoryFactory assembled from those resolved values.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

public final class LensesComponentProvider2 implements ValueProvider2 {

    public final OptionsHolder module;
    public final ValueProvider2 coreComponentProvider;
    public final ComponentSupplier contextProvider;
    public final ComponentSupplier settingsProvider;
    public final RegistryProvider registryProvider;
    public final ComponentSupplier sessionProvider;
    public final ValueProvider2 disposeProvider;
    public final ComponentSupplier repositoryProvider;

    public LensesComponentProvider2(OptionsHolder module,
                                    ValueProvider2 coreComponentProvider,
                                    ComponentSupplier contextProvider,
                                    ComponentSupplier settingsProvider,
                                    RegistryProvider registryProvider,
                                    ComponentSupplier sessionProvider,
                                    ValueProvider2 disposeProvider,
                                    ComponentSupplier repositoryProvider) {
        this.module = module;
        this.coreComponentProvider = coreComponentProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.registryProvider = registryProvider;
        this.sessionProvider = sessionProvider;
        this.disposeProvider = disposeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // All six suppliers are asked on every call, even when a module repository leaves their
        // values unused; each cast fails with ClassCastException if a supplier yields another
        // type.
        LensAdjustmentsRepository lensRepository = (LensAdjustmentsRepository) this.module.lensRepository;
        Context context = (Context) this.contextProvider.get();
        EventBus settings = (EventBus) this.settingsProvider.get();
        Extension.Registry registry = (Extension.Registry) this.registryProvider.get();
        SingleSupplier session = (SingleSupplier) this.sessionProvider.get();
        CompositeDisposable disposeOnClose = (CompositeDisposable) this.disposeProvider.get();
        ConfigFactory configuration = (ConfigFactory) this.repositoryProvider.get();
        // Being ahead of the branch, this check applies to both outcomes, including the
        // module-supplied repository.
        Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        if (lensRepository != null) {
            return new ConstantFunction(lensRepository);
        }
        // Only this branch builds a state holder, from a request carrying a fixed name and the
        // configuration's config.
        EventRequest request = new EventRequest("DefaultLensesComponent.Module#groupLensRepositoryProvider");
        LensStateHolder stateHolder = new LensStateHolder(request, configuration.config);
        // The core component must be a LensesContentCache whose pipelineProvider yields a
        // LensPipeline, and it is resolved only when no module repository exists.
        return new GroupSwitchingLensRepositoryProvider(
                (LensPipeline) ((LensesContentCache) this.coreComponentProvider.get()).pipelineProvider.get(),
                new LensRepositoryFactory(context,
                        stateHolder,
                        registry,
                        disposeOnClose,
                        settings,
                        session));
    }
}
