/*
 * Maps a Lens to a shared stream of its resource state, caching one stream per key built from the
 * model's hash and the asset hash of each manifest item. On a cache miss it resolves a snapshot
 * key, asks lensStore for the lens snapshot and one snapshot per asset, and combines them; without
 * a snapshot the stream is a single UNRESOLVED state. The built stream carries a CleanupRunnable
 * bound to its key and is replayed to every subscriber. It stays connected for five seconds after
 * the last subscriber leaves, timed on lensSorter.cameraState.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LensCachingTransformer implements LensDownloadStatus {

    public final ResourceFactory lensStore;

    public final LensStateHolder lensSorter;

    /**
     * Fixed at 5 seconds by the constructor; it is the grace period refCountWithTimeout allows
     * before the shared stream disconnects.
     */
    public final long keepAliveTime;

    public final TimeUnit keepAliveTimeUnit;

    public final LensResourceResolver scheduler;

    /**
     * Keyed by the string built in apply(); ConcurrentHashMap lets concurrent calls read and
     * publish entries without outside locking.
     */
    public final ConcurrentHashMap cache;

    public LensCachingTransformer(ResourceFactory lensStore, LensStateHolder lensSorter) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        LensResourceResolver defaultScheduler = LensResourceResolver.DEFAULT;
        Preconditions.checkNotNullParameter(timeUnit, "keepAliveTimeUnit");
        this.lensStore = lensStore;
        this.lensSorter = lensSorter;
        this.keepAliveTime = 5L;
        this.keepAliveTimeUnit = timeUnit;
        this.scheduler = defaultScheduler;
        this.cache = new ConcurrentHashMap();
    }

    @Override // com.belrorix.camerakit.internal.LensDownloadStatus
    public final Object apply(Object obj) {
        Lens lens = (Lens) obj;
        Preconditions.checkNotNullParameter(lens, "lens");
        List lenses = lens.contents;
        LensResourceResolver scheduler = this.scheduler;
        scheduler.getClass();
        BaseModel model = lens.model();
        // A model equal to PresetUri.EMPTY returns a single EMPTY state at once and never enters
        // the cache.
        if (model.equals(PresetUri.EMPTY)) {
            return Observable3.just(LensResourceState.EMPTY);
        }
        List infos;
        if (lenses.isEmpty()) {
            infos = DefaultItem.EMPTY_LIST;
        } else {
            // Kind 13 exposes the contents as an Iterable, and kind 23 wraps it for
            // TypeFilterIterator. Every element returned is cast to AssetsManifestItem and paired
            // with lens.id.
            Attributes attributes1 = new Attributes((List) lenses, 13);
            Attributes attributes2 = new Attributes(attributes1, 23);
            ArrayList arrayList = new ArrayList();
            TypeFilterIterator iterator = new TypeFilterIterator(attributes2);
            while (iterator.hasNext()) {
                AssetsManifestItem item = (AssetsManifestItem) iterator.next();
                Preconditions.checkNotNullParameter(item, "it");
                arrayList.add(new LensAssetRequest(item, lens.id));
            }
            infos = kotlin.collections.CollectionsKt.optimizeReadOnlyList(arrayList);
        }
        // Hashes are joined with no separator, so model hash 42 with asset hashes h1 and h2 gives
        // the key "42h1h2". Lenses with the same model hash and asset hashes share one entry.
        String key = String.valueOf(model.hashCode());
        if (!infos.isEmpty()) {
            key = io.sentry.n3.J(key).append(CollectionUtils.joinToString(infos, "", item -> (CharSequence) Constants.ASSET_HASH_KEY.get(item), 30)).toString();
        }
        ConcurrentHashMap cache = this.cache;
        Object cached = cache.get(key);
        // Two threads may both build a stream here; putIfAbsent keeps the first one stored, and
        // both callers return it.
        if (cached == null) {
            ResourceKey snapshot = scheduler.resolve(lens);
            ResourceFactory lensStore = this.lensStore;
            Observable3 source;
            if (snapshot != null) {
                source = lensStore.createSnapshot(snapshot);
            } else {
                source = null;
            }
            Observable3 createSource;
            // A null snapshot key or a null lensStore stream both end in a single UNRESOLVED
            // state.
            if (source == null) {
                createSource = Observable3.just(LensResourceState.UNRESOLVED);
            } else if (infos.isEmpty()) {
                createSource = source.map(ProcessingContext.LENS_TO_CONNECTIVITY);
            } else {
                ArrayList sources = new ArrayList<>(infos.size());
                Iterator iterator3 = infos.iterator();
                while (iterator3.hasNext()) {
                    sources.add(lensStore.createSnapshot((LensAssetRequest) iterator3.next()));
                }
                // Asset snapshots come first and the lens snapshot last. Each is replayed and
                // auto-connected, so its work starts once no matter how often the combiner
                // subscribes.
                ArrayList arrayList2 = new ArrayList<>(sources.size() + 1);
                arrayList2.addAll(sources);
                arrayList2.add(source);
                ArrayList arrayList3 = new ArrayList<>(arrayList2.size());
                for (Object item2 : arrayList2) {
                    arrayList3.add(((Observable3) item2).replay().autoConnect());
                }
                LensComponentProvider lensComponentProvider = new LensComponentProvider(arrayList3, 25);
                Lazy lazy = new Lazy(lensComponentProvider);
                LensSourceProvider2 setup = new LensSourceProvider2(lazy, 5);
                int i3 = Observer.DEFAULT_BUFFER_SIZE;
                SourcePublisher2 poolPreparer = new SourcePublisher2(setup, 6);
                LocationAwareProcessor combiner = new LocationAwareProcessor(poolPreparer, 15);
                int defaultBufferSize = Observer.DEFAULT_BUFFER_SIZE;
                Logger2.checkPositive(defaultBufferSize, "bufferSize");
                createSource = new CombinedObservable(null, arrayList3, combiner, defaultBufferSize << 1);
            }
            CleanupRunnable cleanup = new CleanupRunnable(5, this, key);
            ReplayableObservable replayable = new FinallyObservable(createSource, cleanup, 1).hide().replay();
            Scheduler scheduler2 = this.lensSorter.cameraState;
            cached = replayable.refCountWithTimeout(this.keepAliveTime, this.keepAliveTimeUnit, scheduler2);
            Object existing = cache.putIfAbsent(key, cached);
            if (existing != null) {
                cached = existing;
            }
        }
        return (Observable3) cached;
    }
}
