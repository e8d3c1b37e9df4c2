/*
 * Navigable set view over a multimap's keys, backed by the NavigableMap held in the inherited
 * backingMap. ceiling, floor, higher and lower return the map's matching key. Every head, tail,
 * sub and descending view wraps the corresponding NavigableMap view in a new set with the same
 * owner, and because those map views are backed by the original, changes through them reach the
 * same map.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapKeyNavigableSet extends NavigableKeySetView implements NavigableSet {
    public final MultiMap owner;

    public MapKeyNavigableSet(MultiMap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        owner = multimap;
    }

    @Override
    public final SortedMap sortedMap() {
        return (NavigableMap) backingMap;
    }

    @Override
    public final Object ceiling(Object object) {
        return ((NavigableMap) backingMap).ceilingKey(object);
    }

    @Override
    public final Iterator descendingIterator() {
        return ((SortedKeySetView) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap descendingMap = ((NavigableMap) backingMap).descendingMap();
        return new MapKeyNavigableSet(owner, descendingMap);
    }

    @Override
    public final Object floor(Object object) {
        return ((NavigableMap) backingMap).floorKey(object);
    }

    /**
     * The one-argument headSet, subSet and tailSet follow the SortedSet convention of an inclusive
     * lower and an exclusive upper bound. Over keys 1 to 6, subSet(2, 5) holds 2, 3 and 4, and
     * headSet(3) holds 1 and 2.
     */
    @Override
    public final SortedSet headSet(Object object) {
        return headSet(object, false);
    }

    @Override
    public final Object higher(Object object) {
        return ((NavigableMap) backingMap).higherKey(object);
    }

    @Override
    public final Object lower(Object object) {
        return ((NavigableMap) backingMap).lowerKey(object);
    }

    /**
     * Takes the first key and removes it through the iterator's remove. An empty view returns null
     * instead of throwing.
     */
    @Override
    public final Object pollFirst() {
        WrappedIterator wrappedIterator = (WrappedIterator) iterator();
        if (!wrappedIterator.delegate.hasNext()) {
            return null;
        }
        Object next = wrappedIterator.next();
        wrappedIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        // Same as pollFirst but over the descending view, so it removes and returns the largest
        // key.
        WrappedIterator wrappedIterator = (WrappedIterator) ((SortedKeySetView) descendingSet()).iterator();
        if (!wrappedIterator.delegate.hasNext()) {
            return null;
        }
        Object next = wrappedIterator.next();
        wrappedIterator.remove();
        return next;
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        return subSet(object, true, object2, false);
    }

    @Override
    public final SortedSet tailSet(Object object) {
        return tailSet(object, true);
    }

    @Override
    public final NavigableSet headSet(Object object, boolean z) {
        NavigableMap headMap = ((NavigableMap) backingMap).headMap(object, z);
        return new MapKeyNavigableSet(owner, headMap);
    }

    @Override
    public final NavigableSet subSet(Object object, boolean z, Object object2, boolean z2) {
        NavigableMap subMap = ((NavigableMap) backingMap).subMap(object, z, object2, z2);
        return new MapKeyNavigableSet(owner, subMap);
    }

    @Override
    public final NavigableSet tailSet(Object object, boolean z) {
        NavigableMap tailMap = ((NavigableMap) backingMap).tailMap(object, z);
        return new MapKeyNavigableSet(owner, tailMap);
    }
}
