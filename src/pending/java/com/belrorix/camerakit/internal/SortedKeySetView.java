/*
 * A key-set view over a multimap's sorted backing map. Lookups, size, equality and hashing come
 * from the map. Removal also clears the removed key's value collection and subtracts its size from
 * the multimap's totalSize, keeping that count in step.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.SortedMap;

public class SortedKeySetView extends AbstractSetView {
    public final MultiMap multimap;
    public final SortedMap map;
    public SortedKeySetView(MultiMap abstractMapBasedMultimap, SortedMap sortedMap) {
        super();
        this.multimap = abstractMapBasedMultimap;
        // getClass() acts as a null check, so a null map throws NullPointerException here.
        sortedMap.getClass();
        this.map = sortedMap;
    }
    @Override
    public final void clear() {
        // Entries are cleared one at a time through the wrapped iterator's remove rather than
        // map.clear(); this relies on iterator() returning a WrappedIterator.
        Iterator it = iterator();
        while (true) {
            WrappedIterator wrappedIterator = (WrappedIterator) it;
            if (!wrappedIterator.delegate.hasNext()) {
                return;
            }
            wrappedIterator.next();
            wrappedIterator.remove();
        }
    }
    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }
    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }
    @Override
    public final boolean equals(Object obj) {
        // The view equals any object that equals the map's key set, so comparison follows set
        // equality of the keys.
        return this == obj || this.map.keySet().equals(obj);
    }
    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }
    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }
    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new WrappedIterator(this, it);
    }
    @Override
    public final boolean remove(Object obj) {
        // A key with 3 values is removed, its collection cleared, totalSize reduced by 3, and true
        // is returned. A key mapped to an empty collection is removed but returns false.
        Collection collection = (Collection) this.map.remove(obj);
        int size = 0;
        if (collection != null) {
            size = collection.size();
            collection.clear();
            this.multimap.totalSize -= size;
        }
        if (size > 0) {
            return true;
        }
        return false;
    }
    @Override
    public final int size() {
        return this.map.size();
    }
}
