/*
 * Builds one of seventeen kinds of component on each get() call, chosen by the kind fixed at
 * construction. Cases 0 to 15 are explicit, and any other kind falls to the default branch. Each
 * branch reads its two inputs from firstDependency and secondDependency, either through get() or
 * by casting to a concrete holder and reading a stored field. It then null-checks the inputs it
 * needs with Preconditions and constructs the result. ComponentFactory keeps no cache of its own.
 * The casts fix which provider types each kind needs, so wiring the wrong provider to a kind fails
 * with ClassCastException when get() runs.
 */
package com.belrorix.camerakit.internal;

import android.content.ContentResolver;
import android.content.Context;

import java.net.URI;

public final class ComponentFactory implements ValueProvider2 {

    /**
     * Selects the branch in get(). It is final, so one instance always builds the same kind of
     * component.
     */
    public final int kind;
    /**
     * The provider class each dependency must be depends on kind. get() casts accordingly, and
     * some casts go to OptionsHolder to read its value field directly.
     */
    public final ValueProvider2 secondDependency;
    public final ValueProvider2 firstDependency;

    /**
     * Here kind comes first and the first dependency must be a OptionsHolder. The other
     * constructor takes kind last.
     */
    public ComponentFactory(int i, OptionsHolder firstDependency, ValueProvider2 secondDependency) {
        this.kind = i;
        this.secondDependency = secondDependency;
        this.firstDependency = firstDependency;
    }

    public ComponentFactory(ValueProvider2 firstDependency, ValueProvider2 secondDependency, int i) {
        this.kind = i;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // valueProvider2 holds the second dependency and valueProvider22 the first. Every case
        // below reads them through these aliases.
        ValueProvider2 valueProvider2 = this.secondDependency;
        ValueProvider2 valueProvider22 = this.firstDependency;
        switch (i) {
            // Returns a loader for AbstractSignal only when applicationInfo.enabled is true.
            // Otherwise it returns NoOp.INSTANCE, so callers always get an object back.
            case 0:
                ApplicationInfo2 applicationInfo = (ApplicationInfo2) ((OptionsHolder) valueProvider22).value;
                ResourceHolder eventAggregator = (ResourceHolder) valueProvider2.get();
                Preconditions.checkNotNull(applicationInfo, "applicationInfo");
                Preconditions.checkNotNull(eventAggregator, "eventAggregator");
                return applicationInfo.enabled ? eventAggregator.newLoader(AbstractSignal.class) : NoOp.INSTANCE;
            // Cases 1 and 2 are identical except for the int passed to LazySourceProvider, which
            // is 3 here and 1 in case 2. Both wrap the provider in a DeferredBuilder with 3.
            case 1:
                Observable3 lensLoadingLatency = (Observable3) valueProvider22.get();
                // The second dependency must be a ComponentSupplier here. Only lensLoadingLatency
                // goes through checkNotNull.
                ValueConsumer eventSink = (ValueConsumer) ((ComponentSupplier) valueProvider2).get();
                Preconditions.checkNotNull(lensLoadingLatency, "lensLoadingLatency");
                LazySourceProvider sourceProvider = new LazySourceProvider(lensLoadingLatency, eventSink, 3);
                return new DeferredBuilder(sourceProvider, 3);
            case 2:
                Observable3 lensCore = (Observable3) valueProvider22.get();
                ValueConsumer eventSink2 = (ValueConsumer) ((ComponentSupplier) valueProvider2).get();
                Preconditions.checkNotNull(lensCore, "lensCore");
                LazySourceProvider lazySourceProvider = new LazySourceProvider(lensCore, eventSink2, 1);
                return new DeferredBuilder(lazySourceProvider, 3);
            case 3:
                // Here the roles flip: touches come from the second dependency's get(). Only
                // consumeTouchesWhen is null-checked before the pair is built.
                Observable3 touches = (Observable3) valueProvider2.get();
                // Here the first dependency is read from a OptionsHolder's stored instance
                // rather than through get().
                Observable3 consumeTouchesWhen = (Observable3) ((OptionsHolder) valueProvider22).value;
                Preconditions.checkNotNull(consumeTouchesWhen, "consumeTouchesWhen");
                return new ObservableStreamPair(touches, consumeTouchesWhen);
            case 4:
                // The first dependency is cast to ComponentSupplier for the lens configuration.
                // The second supplies the lensCore stream, which must be non-null.
                LensApi.ResourceSource lensConfiguration = (LensApi.ResourceSource) ((ComponentSupplier) valueProvider22).get();
                Observable3 lensCore2 = (Observable3) valueProvider2.get();
                Preconditions.checkNotNull(lensCore2, "lensCore");
                return new LensSession(lensConfiguration, lensCore2);
            case 5:
                LensAdjustmentsRepository lensRepository = (LensAdjustmentsRepository) valueProvider22.get();
                // The second dependency must be a ComponentProvider3. Its ConfigFactory supplies
                // the UriHolder that the LensStateHolder below is built with.
                ConfigFactory lensCoreProvider = (ConfigFactory) ((ComponentProvider3) valueProvider2).get();
                Preconditions.checkNotNull(lensRepository, "lensRepository");
                // This label names the LensStateHolder. Only that sink's scheduler is kept.
                EventRequest eventRequest = new EventRequest("LensAdjustmentsComponent.Module#lensLayersLensCoreObservableTransformer");
                UriHolder uriHolder = lensCoreProvider.uri;
                Scheduler scheduler = new LensStateHolder(eventRequest, uriHolder).scheduler;
                return new HistoryEntry(lensRepository, scheduler);
            case 6:
                Observable3 audioSignalProvider = (Observable3) ((MuteProvider) valueProvider2).get();
                Observable3 muteAudioWhen = (Observable3) ((OptionsHolder) valueProvider22).value;
                Preconditions.checkNotNull(muteAudioWhen, "muteAudioWhen");
                return new ServiceHolder(audioSignalProvider, muteAudioWhen);
            case 7:
                // Context comes through a ComponentProvider3. Its ContentResolver is checked with
                // checkNotNullValue, the only branch that uses that variant.
                Context context = (Context) ((ComponentProvider3) valueProvider22).get();
                URI baseContentUri = (URI) valueProvider2.get();
                Preconditions.checkNotNull(baseContentUri, "baseContentUri");
                ContentResolver contentResolver = context.getContentResolver();
                Preconditions.checkNotNullValue(contentResolver, "context.contentResolver");
                return new ContentResolverSource(contentResolver, baseContentUri);
            case 8:
                // Both inputs are stored values of OptionsHolder instances, so no provider get()
                // runs in this branch.
                LibraryInfo sdkConfig = (LibraryInfo) ((OptionsHolder) valueProvider22).value;
                ApplicationInfo2 applicationInfo2 = (ApplicationInfo2) ((OptionsHolder) valueProvider2).value;
                Preconditions.checkNotNull(sdkConfig, "libraryInfo");
                Preconditions.checkNotNull(applicationInfo2, "applicationInfo");
                return new UserAgent(sdkConfig, applicationInfo2);
            case 9:
                ConfigurationRepository resources = (ConfigurationRepository) ((ComponentProvider3) valueProvider22).get();
                ResourceFactory resourceResolver2 = (ResourceFactory) valueProvider2.get();
                Preconditions.checkNotNull(resourceResolver2, "resourceResolver");
                ConfigResolver configResolver = new ConfigResolver(resources);
                PayloadMapper[] payloadMapperArr = {PayloadMappers.FIRST, PayloadMappers.SECOND};
                // Builds a two-element TransformChain in array order. The first element is a
                // ConfigResolver over the configuration repository. The second is a ConfigResolver
                // over the resource resolver with the FIRST and SECOND payload mappers.
                LensContentTransformer[] elementArray = {configResolver, new ConfigResolver(resourceResolver2, payloadMapperArr)};
                return new TransformChain(elementArray);
            case 10:
                // Both sinks are resolved once, here. The pair holds method references to their
                // accept methods, so later calls go to these same two instances.
                ValueConsumer eventSink3 = (ValueConsumer) ((ComponentSupplier) valueProvider22).get();
                ValueConsumer eventSink4 = (ValueConsumer) ((ComponentSupplier) valueProvider2).get();
                return new SourceTargetPair(eventSink3::accept, eventSink4::accept);
            case 11:
                // The preview stream comes from the second dependency cast to TicketViewModel.
                // canShowPreview is a stored OptionsHolder value and must be non-null.
                Observable3 preview = (Observable3) ((TicketViewModel) valueProvider2).get();
                Observable3 canShowPreview = (Observable3) ((OptionsHolder) valueProvider22).value;
                Preconditions.checkNotNull(canShowPreview, "canShowPreview");
                return new ProcessorPipeline(preview, canShowPreview);
            case 12:
                Context context2 = (Context) ((ComponentSupplier) valueProvider22).get();
                // The processor configuration is fetched only to be null-checked. The result below
                // does not use it.
                Preconditions.checkNotNull((ProcessorConfiguration) valueProvider2.get(), "processorConfiguration");
                // Flag value 1 gives EmptyObservable.INSTANCE and 2 gives just(0). Any other value
                // builds a processor stream through share() and cache().
                switch (ConfigFlags.values[1]) {
                    case 1:
                        return EmptyObservable.INSTANCE;
                    case 2:
                        return Observable3.just(0);
                    default:
                        DisplayRotationSource processorFactory = new DisplayRotationSource(context2, 0);
                        return new DeferredStream(processorFactory, 2).share().cache();
                }
            case 13:
                Observable3 networkStatusObservable = (Observable3) valueProvider22.get();
                ConfigFactory lensCoreProvider2 = (ConfigFactory) ((ComponentSupplier) valueProvider2).get();
                Preconditions.checkNotNull(networkStatusObservable, "networkStatusObservable");
                // Unlike case 5, the whole LensStateHolder is passed on, not just its scheduler.
                EventRequest eventRequest2 = new EventRequest("NetworkStatusComponent.Module#noNetworkBackOffProvider");
                UriHolder uriHolder2 = lensCoreProvider2.uri;
                LensStateHolder diagnosticsSink = new LensStateHolder(eventRequest2, uriHolder2);
                return new LensBundle(networkStatusObservable, diagnosticsSink);
            case 14:
                // The first dependency is cast to ComponentProvider5 for the lensLoaded stream.
                // Only the remote assets repository is null-checked.
                Observable3 lensLoaded = (Observable3) ((ComponentProvider5) valueProvider22).get();
                LensDependencies remoteAssetsRepository = (LensDependencies) valueProvider2.get();
                Preconditions.checkNotNull(remoteAssetsRepository, "remoteAssetsRepository");
                return new LazyStatSource(6, lensLoaded, remoteAssetsRepository);
            case 15:
                ResourceFactory resourceResolver = (ResourceFactory) ((OptionsHolder) valueProvider22).value;
                // The repository is read from the provider's owner.auxiliary field (where ComponentProvider5 keeps it) rather than
                // through get().
                LensAdjustmentsRepository lensRepository2 = (LensAdjustmentsRepository) ((ComponentProvider5) valueProvider2).owner.auxiliary;
                Preconditions.checkNotNull(resourceResolver, "resourceResolver");
                return new LensDependencies(resourceResolver, lensRepository2);
            // Any kind outside 0 to 15, negative values included, lands here. It builds a
            // LensCachingTransformer with a fresh LensStateHolder labelled
            // DefaultLensDownloadStatusProvider.
            default:
                ResourceFactory resourceResolver3 = (ResourceFactory) valueProvider22.get();
                ConfigFactory lensCoreProvider3 = (ConfigFactory) ((ComponentProvider3) valueProvider2).get();
                Preconditions.checkNotNull(resourceResolver3, "resourceResolver");
                EventRequest eventRequest3 = new EventRequest("DefaultLensDownloadStatusProvider");
                UriHolder uriHolder3 = lensCoreProvider3.uri;
                LensStateHolder diagnosticsSink2 = new LensStateHolder(eventRequest3, uriHolder3);
                return new LensCachingTransformer(resourceResolver3, diagnosticsSink2);
        }
    }
}
