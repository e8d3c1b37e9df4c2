/*
 * Serves a read-only set of map entries whose size is the stored count rather than anything
 * computed from elements. Iteration and array copying both go through the inherited list view,
 * while membership is decided by looking the key up in the backing map.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class ImmutableEntryList extends ReadOnlySet {

    public final transient int count;
    public final transient Object[] elements;
    public final transient Map map;

    public ImmutableEntryList(Map map, Object[] elements, int count) {
        this.map = map;
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return asImmutableList().copyIntoArray(offset, dst);
    }

    @Override
    public final boolean contains(Object object) {

        if (!(object instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object val = entry.getValue();
            // An entry is found only when its value is non-null and equals the map's value for its
            // key. For example, key "a" with value null is never contained, even when the map
            // itself maps "a" to null.
            if(val != null && val.equals(map.get(key))) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final ImmutableList createEntrySet() {
        return new EntrySetView(this);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asImmutableList().listIterator(0);
    }
}
