/*
 * CacheBackedList marked RandomAccess; it passes all four constructor arguments to its parent
 * unchanged.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.RandomAccess;

public final class IndexedListView extends CacheBackedList implements RandomAccess {
    public IndexedListView(MultiMap multiMap, Object obj, List list, CacheBackedList cacheBackedList) {
        super(multiMap, obj, list, cacheBackedList);
    }
}
