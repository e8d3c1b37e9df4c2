/*
 * One function object that performs one of many lens-related steps, chosen by the action code and
 * fed two captured objects, first and second, whose types depend on that code. get casts its
 * single argument and the captured objects per branch: some branches build controllers around a
 * LensCore, some configure an LSCoreManagerWrapper, and actions 9 and 10 open a file-backed event
 * queue, with 9 wrapping another instance in a delete-and-retry step. Any throwable, checked or
 * not, leaves get unwrapped through sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import kotlin.Unit;

import com.dalmenix.sdk.DeviceCompassTracker;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.Trackers;

import app.dispatch2.LensEventAdapter;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LensActionFunction extends AbstractSupplier implements GroupRepositoryProvider {

    /**
     * Selects the branch of get; it is set once at construction, so the objects stored in first
     * and second must have the types that branch casts to.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public LensActionFunction(int action, Object first, Object second) {
        super(1);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get(Object lensCore) {
        try {
            switch (this.action) {
                // The caller must already hold the write lock. It is released in finally, so it is
                // freed even when the consumer throws, and unlocking a lock this thread does not
                // hold throws IllegalMonitorStateException.
                case 0: {
                    Preconditions.checkNotNull(lensCore, "it");
                    try {
                        ((GroupRepositoryProvider) this.first).invoke(lensCore);
                    } finally {
                        ((ReentrantReadWriteLock.WriteLock) this.second).unlock();
                    }
                    return Unit.INSTANCE;
                }
                // Actions 1, 3, 4, 8 and 12 only build a new object from the argument and the
                // captured pair; nothing is run on it here.
                case 1: {
                    LensCore core = (LensCore) lensCore;
                    Preconditions.checkNotNull(core, "lensCore");
                    return new DefaultFilterApplicator(
                            core,
                            (CompositeListener) this.first,
                            (LensStateHolder) this.second);
                }
                case 2: {
                    FilterInfo filter = (FilterInfo) lensCore;
                    Preconditions.checkNotNull(filter, "filterInfo");
                    LensComponents components = ((LensComponents) this.first);
                    // Takes the permission gate's requests, maps them with PercentCodec.MAPPER,
                    // keeps those the filter operation accepts for this filter, and switches to a
                    // stream built from the config and the filter.
                    return components.getPermissionGate().getRequests().mapWith(PercentCodec.MAPPER)
                            .filterWith(new FilterInfoOperation(filter))
                            .switchMapWith(new FilterInfoOperation(((Config) this.second), filter));
                }
                case 3: {
                    LensCore core = (LensCore) lensCore;
                    Preconditions.checkNotNull(core, "lensCore");
                    return new RemoteAssetsProcessor(
                            core,
                            (CompositeListener) this.first,
                            (AssetUploadManager) this.second);
                }
                case 4: {
                    LensCore core = (LensCore) lensCore;
                    Preconditions.checkNotNull(core, "it");
                    return new MediaPickerController(
                            core,
                            (InstanceHolder) this.first,
                            (ConfigurationRepository) this.second);
                }
                case 5: {
                    LSCoreManagerWrapper manager = (LSCoreManagerWrapper) lensCore;
                    Preconditions.checkNotNull(manager, "$this$null");
                    // Skips the consumer once the LensCore is released, so nothing is applied to
                    // the manager of a torn-down core.
                    if (!((LensCore) this.second).released) {
                        ((GroupRepositoryProvider) this.first).invoke(manager);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Set<Object> keys = (Set<Object>) lensCore;
                    Preconditions.checkNotNull(keys, "removed");
                    Store cache = (Store) this.second;
                    Store.removeByIds(cache, keys);
                    // EmptyCache is emitted whenever the store is empty after removal, even when
                    // it was already empty and nothing was removed. The consumer is then told
                    // whether any ids were passed, so {a} gives true and an empty set gives false.
                    if (cache.getRecords().isEmpty()) {
                        cache.events.emit(EmptyCache.INSTANCE);
                    }
                    ((GroupRepositoryProvider) this.first).invoke(!keys.isEmpty());
                    return Unit.INSTANCE;
                }
                case 7: {
                    LSCoreManagerWrapper manager = (LSCoreManagerWrapper) lensCore;
                    Preconditions.checkNotNull(manager, "$this$postAndAddToDispose");
                    GeoDataProcessor locationSource = (GeoDataProcessor) this.second;
                    // One LocationAwareProcessor serves both as the manager's location tracker and
                    // as the source for the compass tracker built below.
                    LocationAwareProcessor trackerAdapter = new LocationAwareProcessor(locationSource, 22);
                    Logger2[] reporters = LogTags.loggers;
                    Logger2.logWarn("DefaultGeoDataProcessor");
                    manager.setDeviceLocationTracker(trackerAdapter);
                    LensEventAdapter geoAdapter = new LensEventAdapter(locationSource, 16);
                    Logger2.logWarn("DefaultGeoDataProcessor");
                    manager.setGeoDataListener(geoAdapter);
                    DeviceCompassTracker compassTracker = Trackers.deviceCompass(((Context) this.first), trackerAdapter);
                    Objects.toString(compassTracker);
                    Logger2.logWarn("DefaultGeoDataProcessor");
                    manager.setDeviceCompassTracker(compassTracker);
                    return Unit.INSTANCE;
                }
                case 8:
                    // The core is only null-checked; the controller is built from the captured
                    // pair alone.
                    Preconditions.checkNotNull((LensCore) lensCore, "it");
                    return new TextInputController(
                            (LensStateHolder) this.first,
                            (JsonDecoder) this.second);
                case 9: {
                    File cacheFile = (File) this.second;
                    LensActionFunction self = (LensActionFunction) this.first;
                    GroupRepositoryProvider transformer = (GroupRepositoryProvider) lensCore;
                    Preconditions.checkNotNull(transformer, "converterTransformer");
                    // Start of the elapsed time, which covers the retry as well.
                    long startTime = System.nanoTime();
                    StoredEventQueue aggregator;
                    try {
                        // lets the IOException passed through invoke be caught here
                        if (false) {
                            throw (IOException) null;
                        }
                        // first is another LensActionFunction that opens the queue. An IOException
                        // from it, such as a failed rename, leads to exactly one retry after the
                        // cache file is deleted.
                        aggregator = (StoredEventQueue) self.invoke(transformer);
                    } catch (IOException error) {
                        Logger2[] failures = LogTags.loggers;
                        cacheFile.toString();
                        Logger2.logTrace();
                        // Deleting the file makes the retry recreate it from scratch; if the
                        // second attempt also throws, the error leaves get.
                        cacheFile.delete();
                        aggregator = (StoredEventQueue) self.invoke(transformer);
                    }
                    long duration = System.nanoTime() - startTime;
                    Logger2[] reporters = LogTags.loggers;
                    int elementCount = aggregator.queueFile.elementCount;
                    TimeUnit.NANOSECONDS.toMillis(duration);
                    Logger2.logWarn("EventAggregator");
                    return aggregator;
                }
                case 10: {
                    GroupRepositoryProvider transformer = (GroupRepositoryProvider) lensCore;
                    Preconditions.checkNotNull(transformer, "converterTransformer");
                    File queueFile = (File) this.first;
                    // A new queue file is first written under a .tmp name and only then renamed,
                    // so a crash mid-write leaves no half-made file at the real path.
                    if (!queueFile.exists()) {
                        File tempFile = new File(queueFile.getPath() + ".tmp");
                        // rwd mode makes each content write reach storage synchronously.
                        RandomAccessFile rawAccess = new RandomAccessFile(tempFile, "rwd");
                        try {
                            rawAccess.setLength(4096L);
                            rawAccess.seek(0L);
                            // Header: an int marker followed by the file length as a long,
                            // matching the 4096 bytes set above.
                            rawAccess.writeInt(-2147483647);
                            rawAccess.writeLong(4096L);
                        } finally {
                            rawAccess.close();
                        }
                        if (!tempFile.renameTo(queueFile)) {
                            // This is a checked IOException, which the action 9 wrapper catches to
                            // delete the file and retry.
                            throw new IOException("Rename failed!");
                        }
                    }
                    RandomAccessFile access = new RandomAccessFile(queueFile, "rwd");
                    QueueFile dispatchQueue;
                    try {
                        dispatchQueue = new QueueFile(queueFile, access);
                    } catch (Throwable error) {
                        // Closes the file handle if QueueFile cannot be built from it, then
                        // rethrows the same error, so no descriptor is left open.
                        access.close();
                        throw error;
                    }
                    // transformer is applied to the EventConverter to get the serializer that is
                    // paired with the queue.
                    ObjectSerializer serializer = (ObjectSerializer) transformer.invoke(((EventConverter) this.second));
                    return new StoredEventQueue(dispatchQueue, serializer);
                }
                case 11: {
                    // A null Boolean fails here on unboxing; false yields the shared empty
                    // scheduler instead of a builder.
                    boolean enabled = ((Boolean) lensCore).booleanValue();
                    if (enabled) {
                        LazyStatSource dataSource = new LazyStatSource(
                                0,
                                (PersistenceRepository) this.first,
                                ((ConfigurationRepository) this.second));
                        return new DeferredBuilder(dataSource, 3);
                    }
                    return BaseScheduler.EMPTY;
                }
                case 12: {
                    LensCore core = (LensCore) lensCore;
                    Preconditions.checkNotNull(core, "lensCore");
                    ResolutionProvider resolution = ((ResolutionProvider) this.first);
                    // The consumer is read from the holder when get runs, so a value set after
                    // construction is still seen.
                    return new AudioLensProcessor(core, resolution, (ValueConsumer) ((AudioConsumerHolder) this.second).value);
                }
                case 13: {
                    List<Object> appliedLayers = (List<Object>) lensCore;
                    Preconditions.checkNotNull(appliedLayers, "applied");
                    ((LensLayerStore) this.first).storeLayerIds(((ArrayList) this.second), appliedLayers);
                    return Unit.INSTANCE;
                }
                case 14: {
                    LSCoreManagerWrapper manager = (LSCoreManagerWrapper) lensCore;
                    Preconditions.checkNotNull(manager, "$this$postAndAddToDispose");
                    RemoteAssetDescriptor asset = (RemoteAssetDescriptor) this.first;
                    AbstractPayload lensId = asset.lensId;
                    NonEmptyString assetId = asset.assetId;
                    BaseModel assetUri = asset.assetUri;
                    // Only a LinkAction URI is used; any other model, or null, gives an empty uri
                    // string, and a missing lens id string also becomes empty, so neither of those
                    // two arguments is null.
                    LinkAction linkAction = assetUri instanceof LinkAction ? (LinkAction) assetUri : null;
                    String linkUri = (linkAction != null ? linkAction.getUri() : null);
                    String uriOrNone = (linkUri == null ? "" : linkUri);
                    String assetText = assetId.text;
                    String lensIdText = ByteArrayUtils.getStringOrNull(lensId);
                    manager.provideRemoteAsset(assetText, (lensIdText == null ? "" : lensIdText), uriOrNone);
                    // The tracker depends on that uri. A non-LinkAction asset gives "" and a
                    // PendingAsset, while a non-empty link URI gives a ProcessedAsset; either is
                    // handed to the processor's disposables.
                    MediaUtils tracker = (uriOrNone.length() > 0) ? new ProcessedAsset(assetId, lensId) : new PendingAsset(assetId, lensId);
                    ((RemoteAssetsProcessor) this.second).disposables.a(tracker);
                    return Unit.INSTANCE;
                }
                // Any action code above 14 lands here and reports the upload of data for assetId
                // to the manager with false and an empty string.
                default: {
                    LSCoreManagerWrapper manager = (LSCoreManagerWrapper) lensCore;
                    Preconditions.checkNotNull(manager, "$this$postAndAddToDispose");
                    String assetId = (String) this.first;
                    byte[] data = (byte[]) this.second;
                    manager.remoteAssetUploaded(false, assetId, "", data);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException from actions 9 and 10, leaves
            // unwrapped; sneakyThrow never returns, and the throw keyword only satisfies flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds action 9: first is the queue-opening function to retry, and second is the file
     * deleted before the retry.
     */
    public LensActionFunction(LensActionFunction uploadFunction, File cacheFile, EventHandler settings) {
        super(1);
        this.action = 9;
        this.first = uploadFunction;
        this.second = cacheFile;
    }

    /**
     * Action 5: the consumer runs against a manager only while the given LensCore is not released.
     */
    public LensActionFunction(LensCore lensCore, GroupRepositoryProvider consumer) {
        super(1);
        this.action = 5;
        this.second = lensCore;
        this.first = (AbstractSupplier) consumer;
    }

    /**
     * Action 6: ids are removed from the store, then the consumer learns whether any ids were
     * passed.
     */
    public LensActionFunction(Store cache, GroupRepositoryProvider consumer) {
        super(1);
        this.action = 6;
        this.second = cache;
        this.first = (AbstractSupplier) consumer;
    }

    /**
     * Action 0: the consumer runs, then this write lock is unlocked, so the caller must lock it
     * before calling get.
     */
    public LensActionFunction(GroupRepositoryProvider consumer, ReentrantReadWriteLock.WriteLock lock) {
        super(1);
        this.action = 0;
        this.first = (AbstractSupplier) consumer;
        this.second = lock;
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // without a ClassCastException.
        throw (T) thrown;
    }
}
