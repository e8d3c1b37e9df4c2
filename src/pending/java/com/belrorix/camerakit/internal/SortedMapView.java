/*
 * SortedMap view over one sorted map belonging to a multimap. headMap, subMap and tailMap wrap the
 * narrowed map in new views with the same parent multimap. The key set is made lazily by
 * createKeySet and then cached in keySetCache, so later calls return the same set.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends WrappedMultimapMap implements SortedMap {
    /**
     * Stays null until keySet is first called.
     */
    public SortedSet keySetCache;
    public final MultiMap parent;

    public SortedMapView(MultiMap multiMap, SortedMap sortedMap) {
        super(multiMap, sortedMap);
        this.parent = multiMap;
    }

    public SortedSet createKeySet() {
        return new NavigableKeySetView(this.parent, getMap());
    }

    public SortedMap getMap() {
        // The constructor always receives a SortedMap, so this cast holds for the view's own map.
        return (SortedMap) this.backingMap;
    }

    @Override
    public final Comparator comparator() {
        // The sort order comes from the backing map, so keys follow its comparator.
        return getMap().comparator();
    }

    public SortedSet keySetCached() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet != null) {
            return sortedSet;
        }
        // The first call builds the set, and later calls return this same object.
        SortedSet createKeySet = createKeySet();
        this.keySetCache = createKeySet;
        return createKeySet;
    }

    @Override
    public final Object firstKey() {
        return getMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        // Each range view is a new, uncached view that shares this view's parent.
        return new SortedMapView(this.parent, getMap().headMap(obj));
    }

    @Override
    public Set keySet() {
        return keySetCached();
    }

    @Override
    public final Object lastKey() {
        return getMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        return new SortedMapView(this.parent, getMap().subMap(obj, obj2));
    }

    @Override
    public SortedMap tailMap(Object obj) {
        return new SortedMapView(this.parent, getMap().tailMap(obj));
    }
}
