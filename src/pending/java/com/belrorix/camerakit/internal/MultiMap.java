package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.function.Supplier;

/**
 * A multimap kept as a map from each key to the collection of its values; totalSize counts the
 * values of all keys, and the views keep it up to date as they change the collections.
 */
public abstract class MultiMap {
    public transient Map map;
    public transient int totalSize;
    public transient SortedKeySetView keySetCache;
    /** Makes the collection for a new key. */
    public transient Supplier listFactory;
}
