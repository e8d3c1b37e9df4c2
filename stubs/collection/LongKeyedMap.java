/*
 * Stand-in for Compose's minified LongSparseArray use, under the name the code imports: a map from
 * long keys to values, handing on to androidx.collection.LongSparseArray. A null capacity takes the
 * library's default.
 */
package collection;

import androidx.collection.LongSparseArray;

public final class LongKeyedMap {
    private final LongSparseArray<Object> entries;

    public LongKeyedMap(Integer initialCapacity) {
        entries = initialCapacity == null ? new LongSparseArray<>() : new LongSparseArray<>(initialCapacity);
    }

    public Object get(long key) {
        return entries.get(key);
    }

    public void put(Object value, long key) {
        entries.put(key, value);
    }

    public void remove(long key) {
        entries.remove(key);
    }

    public int size() {
        return entries.size();
    }
}
