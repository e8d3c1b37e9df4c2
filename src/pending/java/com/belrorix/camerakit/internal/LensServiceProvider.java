/*
 * Provider that builds a new service on every get call, chosen by kind. 0 gives a
 * LandmarkersService, and any other value gives a LensRepository. Both branches take an EventBus,
 * a ConfigFactory and a SingleSupplier from the three suppliers. They pair a named EventRequest
 * with the config's uriHolder in a fresh LensStateHolder, then pass all of these to the service
 * constructor. Nothing is cached, so two calls return two distinct services.
 */
package com.belrorix.camerakit.internal;

public final class LensServiceProvider implements ValueProvider2 {
    public final ComponentSupplier eventBusProvider;
    public final int kind;
    public final ComponentSupplier settingsProvider;
    public final ComponentSupplier threadPoolProvider;

    /**
     * The constructor takes threadPoolProvider before settingsProvider. Passing them the other way
     * round makes the casts in get throw ClassCastException.
     */
    public LensServiceProvider(ComponentSupplier eventBusProvider, ComponentSupplier threadPoolProvider, ComponentSupplier settingsProvider, int kind) {
        this.kind = kind;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.threadPoolProvider = threadPoolProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                EventBus eventBus = (EventBus) this.eventBusProvider.get();
                ConfigFactory configFactory = (ConfigFactory) this.settingsProvider.get();
                SingleSupplier singleSupplier = (SingleSupplier) this.threadPoolProvider.get();
                // The request name is what tells the branches' state holders apart:
                // landmarkersUriDataHandlerFactory here, remoteApiSpecsProvider below.
                EventRequest eventRequest = new EventRequest("landmarkersUriDataHandlerFactory");
                UriHolder uriHolder = configFactory.uriHolder;
                LensStateHolder lensStateHolder = new LensStateHolder(eventRequest, uriHolder);
                Object landmarkersService = new LandmarkersService(
                            eventBus,
                            lensStateHolder,
                            singleSupplier, 0
                        );
                return landmarkersService;
            }
            default:
                EventBus eventBus = (EventBus) this.eventBusProvider.get();
                SingleSupplier singleSupplier = (SingleSupplier) this.threadPoolProvider.get();
                // This branch reads the suppliers in a different order than case 0: event bus,
                // thread pool, then settings.
                ConfigFactory configFactory = (ConfigFactory) this.settingsProvider.get();
                EventRequest eventRequest = new EventRequest("remoteApiSpecsProvider");
                UriHolder uriHolder = configFactory.uriHolder;
                LensStateHolder lensStateHolder = new LensStateHolder(eventRequest, uriHolder);
                return new LensRepository(
                        eventBus,
                        lensStateHolder,
                        singleSupplier
                    );
        }
    }
}
