/*
 * Builds one of three lens objects on each get() call, chosen by the id fixed at construction. The
 * same three suppliers are read every time, but what they must yield depends on the id: a
 * repository and a component for 0, a persistence repository and lens core for 1, and a web socket
 * handler and lens core otherwise. Nothing is cached here, so each call reads the suppliers again.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class LensDependencyFactory implements Provider3 {
    /**
     * Only 0 and 1 have their own cases; any other value, negative ones included, takes the
     * default branch.
     */
    public final int providerId;
    public final Provider3 repositoryProvider;
    public final Provider3 secondaryProvider;
    /**
     * Read in every branch and cast to ConfigFactory, but unlike the other two results it is never
     * passed to NullChecks.
     */
    public final ComponentSupplier configProvider;

    public LensDependencyFactory(ComponentSupplier componentSupplier, Provider3 repositoryProvider, Provider3 secondaryProvider, int i) {
        this.providerId = i;
        this.repositoryProvider = repositoryProvider;
        this.secondaryProvider = secondaryProvider;
        this.configProvider = componentSupplier;
    }

    @Override // com.belrorix.camerakit.internal.Provider3
    public final Object get() {
        switch (this.providerId) {
            case 0:
                LensAdjustmentsRepository mainLensRepository = (LensAdjustmentsRepository) this.repositoryProvider.get();
                LensAdjustmentsComponent lensAdjustmentsComponent = (LensAdjustmentsComponent) this.secondaryProvider.get();
                ConfigFactory configFactory = (ConfigFactory) this.configProvider.get();
                NullChecks.checkNotNull(mainLensRepository, "mainLensRepository");
                NullChecks.checkNotNull(lensAdjustmentsComponent, "lensAdjustmentsComponent");
                // The component's own adjustments repository is first in the list and the main
                // repository second, so combine receives them in that order.
                List list = CollectionUtils.listOf(new LensAdjustmentsRepository[]{(LensAdjustmentsRepository) lensAdjustmentsComponent.adjustmentsRepository.get(), mainLensRepository});
                SessionTicket sessionTicket = new SessionTicket("DefaultLensesComponent.Module#adjustmentsWithMainLensRepository");
                // The state holder handed to combine pairs a session ticket named after this
                // module method with the current config.
                LensAdjustmentsRepository adjustments = BaseScheduler.combine(list, new LensStateHolder(sessionTicket, configFactory.config));
                AbstractKeyValueMatcher.requireNonNull(adjustments);
                return adjustments;
            case 1:
                PersistenceRepository persistenceRepository = (PersistenceRepository) this.repositoryProvider.get();
                Observable3 lensCore = (Observable3) this.secondaryProvider.get();
                ConfigFactory configFactory2 = (ConfigFactory) this.configProvider.get();
                NullChecks.checkNotNull(persistenceRepository, "persistenceRepository");
                NullChecks.checkNotNull(lensCore, "lensCore");
                return new DeferredBuilder(new SwitchingSupplier(configFactory2, persistenceRepository, lensCore, 0));
            default:
                // This branch reads the config supplier before the lens core, the reverse of the
                // other two branches.
                LensWebSocketHandler okHttpLensWebSocketHandler = (LensWebSocketHandler) this.repositoryProvider.get();
                ConfigFactory configFactory3 = (ConfigFactory) this.configProvider.get();
                Observable3 lensCore2 = (Observable3) this.secondaryProvider.get();
                NullChecks.checkNotNull(okHttpLensWebSocketHandler, "okHttpLensWebSocketHandler");
                NullChecks.checkNotNull(lensCore2, "lensCore");
                return new LandmarkersService(configFactory3, okHttpLensWebSocketHandler, lensCore2, 5);
        }
    }
}
