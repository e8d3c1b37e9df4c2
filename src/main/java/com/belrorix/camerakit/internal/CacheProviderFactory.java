/*
 * Builds a ShareableSourceResolver on each call to get, assembling it from nine injected
 * providers. It also subscribes a DownloadEventObserver to the resolver's stream and registers
 * that subscription in the disposeOnClose composite. The variant number picks one of two wirings:
 * 0 uses a RemoteAssetUriResolver, and any other value uses a ContentUriResolver. The factory
 * keeps no state between calls, so every get reads its providers again and creates a new resolver,
 * state holder and observer.
 */
package com.belrorix.camerakit.internal;

import java.net.URI;

public final class CacheProviderFactory implements Provider3 {

    /**
     * Only 0 selects the remote-asset branch. Every other int, negative ones included, falls into
     * the default branch.
     */
    public final int variant;

    public final Provider3 baseContentUriProvider;

    public final ValueProvider2 clientProvider;

    public final Provider3 diskLruCacheLeaserProvider;

    public final Provider3 disposeOnCloseProvider;

    public final ValueProvider2 firstEventSinkProvider;

    public final ValueProvider2 secondEventSinkProvider;

    public final ValueProvider2 resultHolderProvider;

    public final ValueProvider2 dispatcherSourceProvider;

    public final ValueProvider2 configFactoryProvider;

    /**
     * The providers are stored as given, with no checks here. Their values are only fetched and
     * checked later, inside get.
     */
    public CacheProviderFactory(Provider3 baseContentUriProvider, ValueProvider2 clientProvider, Provider3 diskLruCacheLeaserProvider, Provider3 disposeOnCloseProvider, ValueProvider2 firstEventSinkProvider, ValueProvider2 secondEventSinkProvider, ValueProvider2 resultHolderProvider, ValueProvider2 dispatcherSourceProvider, ValueProvider2 configFactoryProvider, int variant) {
        this.variant = variant;
        this.baseContentUriProvider = baseContentUriProvider;
        this.clientProvider = clientProvider;
        this.diskLruCacheLeaserProvider = diskLruCacheLeaserProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.firstEventSinkProvider = firstEventSinkProvider;
        this.secondEventSinkProvider = secondEventSinkProvider;
        this.resultHolderProvider = resultHolderProvider;
        this.dispatcherSourceProvider = dispatcherSourceProvider;
        this.configFactoryProvider = configFactoryProvider;
    }

    @Override
    public final Object get() {
        // The two branches build the same objects in the same order. They differ only in the URI
        // resolver handed to ShareableSourceResolver and in the first DownloadEventObserver
        // argument, 2 here versus 4 in the default branch.
        switch (this.variant) {
            case 0:
                // Every provider is queried again on each get call. Nothing returned here is
                // stored on the factory, so two calls give two separate resolvers.
                URI baseContentUri = (URI) this.baseContentUriProvider.get();
                FrameSource client = (FrameSource) this.clientProvider.get();
                DiskCacheLock diskLruCacheLeaser = (DiskCacheLock) this.diskLruCacheLeaserProvider.get();
                CompositeDisposable disposeOnClose = (CompositeDisposable) this.disposeOnCloseProvider.get();
                ValueConsumer eventSink2 = (ValueConsumer) this.firstEventSinkProvider.get();
                ValueConsumer eventSink22 = (ValueConsumer) this.secondEventSinkProvider.get();
                ValueProvider3 resultHolder = (ValueProvider3) this.resultHolderProvider.get();
                SingleSupplier dispatcherSource = (SingleSupplier) this.dispatcherSourceProvider.get();
                ConfigFactory configFactory = (ConfigFactory) this.configFactoryProvider.get();
                // Only these three values go through checkNotNullParameter. configFactory is
                // dereferenced for its config field on the next lines, so a null there fails with
                // a NullPointerException instead.
                Intrinsics.checkNotNullParameter(baseContentUri, "baseContentUri");
                Intrinsics.checkNotNullParameter(diskLruCacheLeaser, "diskLruCacheLeaser");
                Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
                EventRequest eventRequest = new EventRequest("");
                LensStateHolder lensStateHolder = new LensStateHolder(eventRequest, configFactory.config);
                // The lens cache wraps the disk cache leaser. It is passed with the URI resolver,
                // state holder, result holder and dispatcher source into the
                // ShareableSourceResolver below.
                LensListenerAdapter lensCache = new LensListenerAdapter(diskLruCacheLeaser, 11);
                RemoteAssetUriResolver remoteAssetUriResolver = new RemoteAssetUriResolver(baseContentUri, 0);
                ShareableSourceResolver shareableSourceResolver = new ShareableSourceResolver(client, lensCache, remoteAssetUriResolver, lensStateHolder, resultHolder, dispatcherSource, 3904);
                DownloadEventObserver downloadEventObserver = new DownloadEventObserver(2, eventSink2, eventSink22);

                // The subscription is made before the resolver is returned, so the observer is
                // attached from the resolver's first emission. Adding the wrapper to
                // disposeOnClose ties the subscription's lifetime to that composite, and disposing
                // the composite ends it.
                Observable3 observable = Observable3.from(shareableSourceResolver);
                ObserverWrapper wrapper = new ObserverWrapper(downloadEventObserver);
                observable.subscribe(wrapper);
                disposeOnClose.add(wrapper);
                return shareableSourceResolver;
            default:
                URI baseContentUri2 = (URI) this.baseContentUriProvider.get();
                FrameSource client2 = (FrameSource) this.clientProvider.get();
                DiskCacheLock diskLruCacheLeaser2 = (DiskCacheLock) this.diskLruCacheLeaserProvider.get();
                CompositeDisposable disposeOnClose2 = (CompositeDisposable) this.disposeOnCloseProvider.get();
                ValueConsumer eventSink23 = (ValueConsumer) this.firstEventSinkProvider.get();
                ValueConsumer eventSink24 = (ValueConsumer) this.secondEventSinkProvider.get();
                ValueProvider3 resultHolder2 = (ValueProvider3) this.resultHolderProvider.get();
                SingleSupplier dispatcherSource2 = (SingleSupplier) this.dispatcherSourceProvider.get();
                ConfigFactory configFactory2 = (ConfigFactory) this.configFactoryProvider.get();
                Intrinsics.checkNotNullParameter(baseContentUri2, "baseContentUri");
                Intrinsics.checkNotNullParameter(diskLruCacheLeaser2, "diskLruCacheLeaser");
                Intrinsics.checkNotNullParameter(disposeOnClose2, "disposeOnClose");
                EventRequest eventRequest2 = new EventRequest("");
                LensStateHolder lensStateHolder2 = new LensStateHolder(eventRequest2, configFactory2.config);
                LensListenerAdapter lensCache2 = new LensListenerAdapter(diskLruCacheLeaser2, 11);
                // This branch resolves assets with a ContentUriResolver built only from the base
                // content URI, with no extra number argument.
                ContentUriResolver contentUriResolver = new ContentUriResolver(baseContentUri2);
                ShareableSourceResolver shareableSourceResolver2 = new ShareableSourceResolver(client2, lensCache2, contentUriResolver, lensStateHolder2, resultHolder2, dispatcherSource2, 3904);
                DownloadEventObserver downloadEventObserver2 = new DownloadEventObserver(4, eventSink23, eventSink24);

                Observable3 observable2 = Observable3.from(shareableSourceResolver2);
                ObserverWrapper wrapper2 = new ObserverWrapper(downloadEventObserver2);
                observable2.subscribe(wrapper2);
                // The subscription is registered for disposal in the same way as in variant 0.
                disposeOnClose2.add(wrapper2);
                return shareableSourceResolver2;
        }
    }
}
