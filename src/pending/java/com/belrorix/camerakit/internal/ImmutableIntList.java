/*
 * A read-only collection that uses a map for membership and size, and a list for order, iteration
 * and copying. contains asks the map for a non-null value and size is the map's length, so both
 * must cover the same elements.
 */
package com.belrorix.camerakit.internal;

public final class ImmutableIntList extends ReadOnlyCollection {

    public final transient ObjectPairList list;
    public final transient ReadOnlyMap source;

    public ImmutableIntList(ReadOnlyMap map, ObjectPairList list) {
        this.source = map;
        this.list = list;
    }

    @Override
    public final int copyInto(int offset, Object[] target) {
        // The returned position is whatever the list's own copyInto reports.
        return this.list.copyInto(offset, target);
    }

    @Override
    public final ImmutableList asList() {
        return this.list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.source.get(obj) != null;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.source.length;
    }
}
