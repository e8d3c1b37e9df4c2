/*
 * Cache of DispatchPolicy values keyed by the combination of data, resource and transcode classes.
 */
package app.registry;

import app.transcode.ByteBufferTranscoder;
import app.util.io.MultiClassKey;

import collection.CacheMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import load.DecodeStage;
import load.DispatchPolicy;

public final class LoadPathCache {
    /**
     * Shared placeholder built from Object classes, with a single decode stage and no decoders.
     */
    public static final DispatchPolicy EMPTY_LOAD_PATH = new DispatchPolicy(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodeStage(Object.class, Object.class, Object.class,
                    Collections.emptyList(),
                    new ByteBufferTranscoder(0), null)), null);
    public final CacheMap cache = new CacheMap(0);
    public final AtomicReference pendingLoadPath = new AtomicReference<>();

    public LoadPathCache() {
    }

    public final void put(Class dataClass, Class resourceClass,
             Class transcodeClass,
             DispatchPolicy result) {
        // Writes lock on the cache object, so concurrent put calls run one at a time. A null
        // result is stored as EMPTY_LOAD_PATH, so the key is present either way.
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    result != null ? result : EMPTY_LOAD_PATH);
        }
    }
}
