/*
 * Resolves a value from two other providers, with the branch picked by the kind code fixed at
 * construction; any kind above 5 falls to the default branch. Every get call asks the providers
 * again, and nothing is stored in this object between calls. Most branches reject null inputs
 * through NullChecks before using them. The branches that create objects needing disposal register
 * them with a CompositeDisposable taken from one of the providers.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LegalProcessor;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class CombinedProvider implements ValueProvider2 {
    public final int kind;
    public final ValueProvider2 first;
    public final ValueProvider2 second;

    public CombinedProvider(ValueProvider2 first, ValueProvider2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Both inputs are fetched and null-checked, but the result is a fixed ViewKind
                // constant that does not depend on them.
                LensesComponent.Carousel.Configuration config = (LensesComponent.Carousel.Configuration) first.get();
                CameraUseCase options = (CameraUseCase) second.get();
                NullChecks.checkParameterNotNull(config, "carouselConfiguration");
                NullChecks.checkParameterNotNull(options, "cameraUseCase");
                return lens.model.ViewKind.SECOND;
            case 1:
                OnceConsumerSubscription subscription = (OnceConsumerSubscription) first.get();
                CompositeDisposable disposable = (CompositeDisposable) second.get();
                NullChecks.checkParameterNotNull(subscription, "defaultLensesAudio");
                NullChecks.checkParameterNotNull(disposable, "disposeOnClose");
                // Once the disposable container reports disposed, the fallback AudioDefaults
                // constant is returned instead of the subscription.
                return disposable.disposed?AudioDefaults.ViewKind.FIRST:subscription;
            case 2:
                String string = (String) first.get();
                ValueProvider3 transport = (ValueProvider3) second.get();
                NullChecks.checkParameterNotNull(string, "sessionId");
                NullChecks.checkParameterNotNull(transport, "networkTransportProvider");
                // A new factory is built on every call, so callers that need one shared instance
                // must keep it themselves.
                HttpCallFactory factory = new HttpCallFactory(string, transport);
                return factory;
            case 3:
                ConfigurationRepository repository1 = (ConfigurationRepository) first.get();
                ConfigurationRepository repository2 = (ConfigurationRepository) second.get();
                NullChecks.checkParameterNotNull(repository1, "inMemoryConfigurationRepository");
                NullChecks.checkParameterNotNull(repository2, "circumstanceEngineConfigurationRepository");
                // The in-memory repository is placed first in the array handed to the combining
                // repository.
                ConfigurationRepository[] repositories = new ConfigurationRepository[]{repository1,repository2};
                ConfigurationRepository repo = new ConfigurationRepository(repositories);
                return repo;
            case 4:
                CompositeDisposable compositeDisposable = (CompositeDisposable) first.get();
                FrameSource source = (FrameSource) second.get();
                NullChecks.checkParameterNotNull(compositeDisposable, "disposeOnClose");
                NullChecks.checkParameterNotNull(source, "okHttpClient");
                ClosableHttpClient client = new ClosableHttpClient(source);
                // The client is registered with the shared disposal container before it is handed
                // out, so no caller receives one that the container does not hold.
                compositeDisposable.add(client);
                return client;
            case 5:
                LegalProcessor legal = (LegalProcessor) first.get();
                CompositeDisposable d = (CompositeDisposable) second.get();
                NullChecks.checkParameterNotNull(legal, "defaultLegalProcessor");
                NullChecks.checkParameterNotNull(d, "disposeOnClose");
                // The serial disposable is added to the container first, then passed to both the
                // consumer stage and the final mapper, so all three share one slot.
                SerialDisposable serialDisposable = new SerialDisposable(0);
                d.add(serialDisposable);
                Observable3 bProcessor = Observable3.of(legal).map(FunctionTable.viewWrapper);
                IndexedConsumer func1 = new IndexedConsumer(serialDisposable,0);
                Observable3 processor = new OperatorStage(bProcessor,func1,2).share().cache();
                Observable3 post = processor.map(new DispatchingObserver(10,processor,serialDisposable));
              return post;
            default:
                // Unlike the other branches, a null first value is allowed here and yields
                // EmptyObservable.INSTANCE instead of a pipeline.
                EventStream rest = (EventStream) first.get();
                ValueProvider2 source2 = second;
                Object ro = null;
                if (rest != null) {
                    ObservableDispatchOperator eventObservable = Observable3.of(rest).switchMapTo(MultiModeCodec.sourceWrapper);
                    // The second provider itself, not its value, goes to the consumer, so its
                    // value is not fetched in this branch.
                    SessionEventConsumer consumer = new SessionEventConsumer(source2,21);
                    ro = new OperatorStage(eventObservable, consumer, 2).share().cache();
                }
                if (ro == null) {
                    ro = EmptyObservable.INSTANCE;
                }
                return ro;
        }
    }
}
