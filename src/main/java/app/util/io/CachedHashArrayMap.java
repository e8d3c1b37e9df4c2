/*
 * ArrayMap that caches its hash code and recomputes it lazily. The overridden put, putAll,
 * setValueAt, removeAt and clear each reset the cache to 0 before delegating, so the next hashCode
 * call recomputes it.
 */
package app.util.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap<K, V> extends ArrayMap {
    // cached hash code, 0 while it has to be recomputed
    public int hashCode;

    @Override
    public final void clear() {
        this.hashCode = 0;
        super.clear();
    }

    @Override
    public final void putAll(SimpleArrayMap arrayMap) {
        this.hashCode = 0;
        super.putAll(arrayMap);
    }

    @Override
    public final Object removeAt(int i) {
        this.hashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public final int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, because 0 also marks the cache
        // as stale.
        if (this.hashCode == 0) {
            this.hashCode = super.hashCode();
        }
        return this.hashCode;
    }

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.hashCode = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.hashCode = 0;
        return super.put(obj, obj2);
    }

    public CachedHashArrayMap(int i) {
        super(i);
    }
}
