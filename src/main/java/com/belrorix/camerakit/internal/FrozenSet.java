// Stands for the camera SDK's array-backed immutable set base: copies itself out in order and views itself as a list.
package com.belrorix.camerakit.internal;

public abstract class FrozenSet extends ImmutableCollection {
    private transient ImmutableList listView;

    /** Copies the elements into destination from offset on; returns the index after the last one. */
    public int copyInto(int offset, Object[] destination) {
        for (Object element : this) {
            destination[offset++] = element;
        }
        return offset;
    }

    @Override
    public final int copyIntoArray(int index, Object[] dst) {
        return copyInto(index, dst);
    }

    public boolean isPartial() {
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return isPartial();
    }

    /** The elements as a list, in set order. */
    public ImmutableList createList() {
        return ImmutableList.create(size(), toArray());
    }

    @Override
    public final ImmutableList asList() {
        ImmutableList list = listView;
        if (list == null) {
            list = createList();
            listView = list;
        }
        return list;
    }

    @Override
    public abstract ReadOnlyIterator iterator();
}
