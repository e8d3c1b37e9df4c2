/*
 * Builds one of three lens components on each get call, and variant chooses which. The third
 * constructor sets variant 0, which assembles a LensCoreSetup and returns it as a single. The
 * first sets variant 1, which builds its own disk cache lock and a ShareableSourceResolver over
 * remote assets. The second sets variant 2, which reuses an injected DiskCacheLock with a content
 * URI resolver. Each variant pulls a different kind of object from the same provider field, so a
 * field's name does not tell what it holds. Every get call creates new objects, and nothing is
 * cached in this class.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import lens.LensOptions;

public final class ComponentProvider2 implements ValueProvider2 {
    /**
     * Selects the branch in get; it is fixed by whichever constructor ran and never changes
     * afterwards.
     */
    public final int variant;
    /**
     * Each provider field is final and is read in get with a cast to the type the active variant
     * expects, so a provider of the wrong type fails there with a ClassCastException.
     */
    public final ValueProvider2 contextProvider;
    public final ValueProvider2 uriProvider;
    public final ValueProvider2 cacheProvider;
    public final ValueProvider2 primaryProvider;
    public final ValueProvider2 secondaryProvider;
    public final ValueProvider2 tertiaryProvider;
    public final ValueProvider2 quaternaryProvider;
    public final ValueProvider2 disposeOnCloseProvider;
    public final ValueProvider2 processingRotationProvider;
    public final ValueProvider2 defaultRotationProvider;
    public final ValueProvider2 lensCoreProvider;

    /**
     * Variant 1 constructor: secondaryProvider is typed as an OptionsHolder because get reads its
     * value field directly instead of calling get on it.
     */
    public ComponentProvider2(final ComponentProvider3 contextProvider, final ValueProvider2 uriProvider, final ComponentProvider3 primaryProvider, final OptionsHolder secondaryProvider, final ValueProvider2 tertiaryProvider, final ValueProvider2 quaternaryProvider, final ComponentProvider3 disposeOnCloseProvider, final ComponentProvider3 processingRotationProvider, final ComponentProvider3 defaultRotationProvider, final ComponentProvider3 lensCoreProvider, final ComponentProvider3 cacheProvider) {
        super();
        this.variant = 1;
        this.contextProvider = contextProvider;
        this.uriProvider = uriProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.processingRotationProvider = processingRotationProvider;
        this.defaultRotationProvider = defaultRotationProvider;
        this.lensCoreProvider = lensCoreProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Variant 2 constructor: its tertiaryProvider must yield a DiskCacheLock, because this variant
     * reuses an existing lock instead of creating one.
     */
    public ComponentProvider2(final ValueProvider2 uriProvider, final ComponentProvider3 contextProvider, final ValueProvider2 tertiaryProvider, final ComponentProvider3 primaryProvider, final ComponentProvider3 secondaryProvider, final ValueProvider2 quaternaryProvider, final ComponentProvider3 disposeOnCloseProvider, final ComponentProvider3 processingRotationProvider, final ComponentProvider3 defaultRotationProvider, final ComponentProvider3 lensCoreProvider, final ComponentProvider3 cacheProvider) {
        super();
        this.variant = 2;
        this.uriProvider = uriProvider;
        this.contextProvider = contextProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.processingRotationProvider = processingRotationProvider;
        this.defaultRotationProvider = defaultRotationProvider;
        this.lensCoreProvider = lensCoreProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Variant 0 constructor: the ComponentSupplier arguments fill the rotation, lensCore and cache
     * slots. get then casts their values to LensOptions, LensEntry, LensServices and ConfigFactory
     * in turn.
     */
    public ComponentProvider2(final ValueProvider2 uriProvider, final ValueProvider2 tertiaryProvider, final ComponentSupplier processingRotationProvider, final ComponentSupplier defaultRotationProvider, final ComponentSupplier lensCoreProvider, final ValueProvider2 quaternaryProvider, final ValueProvider2 contextProvider, final ValueProvider2 primaryProvider, final ValueProvider2 secondaryProvider, final ComponentSupplier cacheProvider, final ValueProvider2 disposeOnCloseProvider) {
        super();
        this.variant = 0;
        this.uriProvider = uriProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.processingRotationProvider = processingRotationProvider;
        this.defaultRotationProvider = defaultRotationProvider;
        this.lensCoreProvider = lensCoreProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.contextProvider = contextProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.cacheProvider = cacheProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                // All eleven values are fetched before any check runs, so a provider that throws
                // stops the build before any object is created.
                final CoreComponent coreComponent = (CoreComponent) this.uriProvider.get();
                final StorageConfigMapping storageConfigMapping = (StorageConfigMapping) this.tertiaryProvider.get();
                final LensOptions lensOptions = (LensOptions) this.processingRotationProvider.get();
                final LensEntry lensAssets = (LensEntry) this.defaultRotationProvider.get();
                final LensServices lensServices = (LensServices) this.lensCoreProvider.get();
                final CameraLifecycle cameraLifecycle = (CameraLifecycle) this.quaternaryProvider.get();
                final ErrorMappingConsumer remappingErrorHandler = (ErrorMappingConsumer) this.contextProvider.get();
                final Observable3 processingDisplayRotationObservable = (Observable3) this.primaryProvider.get();
                final Observable3 defaultDisplayRotationObservable = (Observable3) this.secondaryProvider.get();
                final ConfigFactory config = (ConfigFactory) this.cacheProvider.get();
                final ConfigurationRepository configurationRepository = (ConfigurationRepository) this.disposeOnCloseProvider.get();
                // checkNotNull fails fast with the given name, before LensCoreSetup ever receives
                // the value.
                NullChecks.checkNotNull((Object) coreComponent, "coreComponent");
                NullChecks.checkNotNull((Object) storageConfigMapping, "storageConfigMapping");
                NullChecks.checkNotNull((Object) cameraLifecycle, "cameraLifecycle");
                NullChecks.checkNotNull((Object) remappingErrorHandler, "remappingErrorHandler");
                NullChecks.checkNotNull((Object) processingDisplayRotationObservable, "processingDisplayRotationObservable");
                NullChecks.checkNotNull((Object) defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
                NullChecks.checkNotNull((Object) configurationRepository, "configurationRepository");
                // Each call makes its own EventRequest and LensStateHolder, so diagnostics are not
                // shared between the setups built here.
                final EventRequest sessionTicket = new EventRequest("");
                final LensStateHolder diagnosticsSink = new LensStateHolder(sessionTicket, config.config);
                // The argument order must match LensCoreSetup's constructor: the error handler and
                // diagnostics first, then storage, core, configuration, lens and lifecycle inputs,
                // and both rotation streams last.
                final LensCoreSetup setup = new LensCoreSetup(remappingErrorHandler, diagnosticsSink, storageConfigMapping, coreComponent, configurationRepository, lensOptions, lensAssets, cameraLifecycle, lensServices, processingDisplayRotationObservable, defaultDisplayRotationObservable);
                // The setup is wrapped in a SetupSource with variant 2, then shared and exposed as
                // a single.
                return new SetupSource(setup, 2).shared().toSingle();
            }

            case 1:
                final Context context = (Context) this.contextProvider.get();
                final URI baseContentUri = (URI) this.uriProvider.get();
                final FrameSource upstream = (FrameSource) this.primaryProvider.get();
                // This value is read straight from the OptionsHolder field instead of through get,
                // then unboxed to long; a null value there would throw a NullPointerException
                // during unboxing.
                final long maxFileSizeBytes = (Long) ((OptionsHolder) this.secondaryProvider).value;
                final ValueProvider3 lensContentCacheSizeRatio = (ValueProvider3) this.tertiaryProvider.get();
                final CompositeDisposable disposeOnClose = (CompositeDisposable) this.quaternaryProvider.get();
                final ValueConsumer events = (ValueConsumer) this.disposeOnCloseProvider.get();
                final ValueConsumer signatureEvents = (ValueConsumer) this.processingRotationProvider.get();
                final ValueProvider3 jobSource = (ValueProvider3) this.defaultRotationProvider.get();
                final SingleSupplier eventSink = (SingleSupplier) this.lensCoreProvider.get();
                final ConfigFactory config = (ConfigFactory) this.cacheProvider.get();
                NullChecks.checkNotNull((Object) baseContentUri, "baseContentUri");
                NullChecks.checkNotNull((Object) lensContentCacheSizeRatio, "lensContentCacheSizeRatio");
                NullChecks.checkNotNull((Object) disposeOnClose, "disposeOnClose");
                final EventRequest sessionTicket = new EventRequest("");
                final LensStateHolder diagnosticsSink = new LensStateHolder(sessionTicket, config.config);
                // This flag is handed only to the ReleaseListener, so it starts false for every
                // resolver built here.
                final AtomicBoolean disposed = new AtomicBoolean(false);
                // The cache size limit comes from maxFileSizeBytes and lensContentCacheSizeRatio
                // through a CacheSizeProvider wrapped in a processor created with code 3.
                final LazyValue mediaSource = SharedUtils.createProcessor(3, new CacheSizeProvider(maxFileSizeBytes, lensContentCacheSizeRatio, 0));
                // The lock reads that size through a LazyNumberValue, takes its directory from a
                // DirectoryProvider over the Context, and reports releases to events through the
                // listener.
                final DiskCacheLock leaser = new DiskCacheLock(new LazyNumberValue(mediaSource, 1), new DirectoryProvider(context, 0), new ReleaseListener(disposed, events, 0));
                final LensListenerAdapter signatureLoader = new LensListenerAdapter(leaser, 11);
                final RemoteAssetUriResolver assetDownloader = new RemoteAssetUriResolver(baseContentUri, 1);
                // The resolver combines the upstream frames, the signature loader over the lock,
                // the remote asset resolver, diagnostics, the job source and the event sink; it
                // passes flag 4032, where variant 2 passes 3904.
                final ShareableSourceResolver sourceResolver = new ShareableSourceResolver(upstream, signatureLoader, assetDownloader, diagnosticsSink, jobSource, eventSink, 4032);
                final DownloadEventObserver loadObserver = new DownloadEventObserver(1, events, signatureEvents);
                // The resolver is observed through an adapter that forwards load results to events
                // and signatureEvents, using DownloadEventObserver variant 1.
                final Observable3 uriObservable = Observable3.wrap(sourceResolver);
                final ObserverWrapper observerAdapter = new ObserverWrapper(loadObserver);
                // Subscribing happens first, and then the adapter is added to disposeOnClose,
                // which ties the subscription's disposal to that container.
                uriObservable.subscribe(observerAdapter);
                disposeOnClose.add(observerAdapter);
                // The caller gets the same resolver object the observer was subscribed to.
                return sourceResolver;

            default:
                // Variant 2 has the same shape as variant 1, with two differences. The
                // DiskCacheLock comes from tertiaryProvider instead of being built. Assets resolve
                // through a ContentUriResolver, which also takes the configuration, the
                // JsonDecoder and diagnostics.
                final URI baseContentUri2 = (URI) this.uriProvider.get();
                final FrameSource upstream2 = (FrameSource) this.contextProvider.get();
                final DiskCacheLock leaser2 = (DiskCacheLock) this.tertiaryProvider.get();
                final ConfigurationRepository configuration = (ConfigurationRepository) this.primaryProvider.get();
                final JsonDecoder contentObserver = (JsonDecoder) this.secondaryProvider.get();
                final CompositeDisposable disposeOnClose2 = (CompositeDisposable) this.quaternaryProvider.get();
                final ValueConsumer events2 = (ValueConsumer) this.disposeOnCloseProvider.get();
                final ValueConsumer signatureEvents2 = (ValueConsumer) this.processingRotationProvider.get();
                final ValueProvider3 jobSource2 = (ValueProvider3) this.defaultRotationProvider.get();
                final SingleSupplier eventSink2 = (SingleSupplier) this.lensCoreProvider.get();
                final ConfigFactory config2 = (ConfigFactory) this.cacheProvider.get();
                NullChecks.checkNotNull((Object) baseContentUri2, "baseContentUri");
                // In the error message the lock is named diskLruCacheLeaser, not leaser2.
                NullChecks.checkNotNull((Object) leaser2, "diskLruCacheLeaser");
                NullChecks.checkNotNull((Object) disposeOnClose2, "disposeOnClose");
                final EventRequest sessionTicket2 = new EventRequest("");
                final LensStateHolder diagnosticsSink2 = new LensStateHolder(sessionTicket2, config2.config);
                final LensListenerAdapter signatureLoader2 = new LensListenerAdapter(leaser2, 11);
                final ContentUriResolver assetDownloader2 = new ContentUriResolver(baseContentUri2, configuration, contentObserver, diagnosticsSink2);
                final ShareableSourceResolver contentSignatureLoader = new ShareableSourceResolver(upstream2, signatureLoader2, assetDownloader2, diagnosticsSink2, jobSource2, eventSink2, 3904);
                // DownloadEventObserver gets variant 3 here, where variant 1 passes 1, for the
                // same kind of events and signatureEvents consumers.
                final DownloadEventObserver loadObserver2 = new DownloadEventObserver(3, events2, signatureEvents2);
                final Observable3 uriObservable2 = Observable3.wrap(contentSignatureLoader);
                final ObserverWrapper observerAdapter2 = new ObserverWrapper(loadObserver2);
                uriObservable2.subscribe(observerAdapter2);
                disposeOnClose2.add(observerAdapter2);
                return contentSignatureLoader;
        }
    }
}
