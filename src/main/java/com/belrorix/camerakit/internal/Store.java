// Stands for the camera SDK's lens layer store: the layer records and data records applied to the lens core, guarded
// by one read/write lock, with the transformers that apply, remove and unload layers and the stream of its events.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Store {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** The stored layer records (LayerRecord). */
    public final LinkedHashSet records = new LinkedHashSet();
    /** The stored data records (DataRecord). */
    public final LinkedHashSet dataRecords = new LinkedHashSet();
    /** Lens ids whose layer records are never stored. */
    public final Set excludedIds;
    public final Transformers transformers;
    /** Store events: the lens requests it announces and EmptyCache when it holds no records. */
    public final PublishRelay events = new PublishRelay();
    public final LensLayerStore layerStore = new LensLayerStore(this, 5);
    /** The lens states the layer transformer follows. */
    public final LensStateRepository repository = new LensStateRepository();

    public Store(Transformers transformers, Set excludedIds) {
        this.transformers = transformers;
        this.excludedIds = excludedIds;
    }

    /** A snapshot of the layer records, read under the read lock. */
    public Set getRecords() {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            return new LinkedHashSet(records);
        } finally {
            readLock.unlock();
        }
    }

    /** A snapshot of the data records, read under the read lock. */
    public Set getDataRecords() {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            return new LinkedHashSet(dataRecords);
        } finally {
            readLock.unlock();
        }
    }

    /** Drops every layer and data record whose lens id is in ids, under the write lock. */
    public static void removeByIds(Store store, Collection ids) {
        ReentrantReadWriteLock.WriteLock writeLock = store.lock.writeLock();
        writeLock.lock();
        try {
            for (Collection stored : new Collection[] {store.records, store.dataRecords}) {
                Iterator iterator = stored.iterator();
                while (iterator.hasNext()) {
                    if (ids.contains(((BaseRequestHandler) iterator.next()).context)) {
                        iterator.remove();
                    }
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** The lens core steps the store runs its layers through. */
    public interface Transformers {
        /** Applies the given layer requests and gives back the ones it accepted. */
        InputTransformer applier();

        /** Removes the given lens ids and gives back the ones it removed. */
        InputTransformer remover();

        /** Unloads one lens id. */
        InputTransformer unloader();
    }
}
