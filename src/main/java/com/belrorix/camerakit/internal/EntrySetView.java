package com.belrorix.camerakit.internal;

import java.util.AbstractMap;

/**
 * The SDK's list view of an immutable map's entry set: entry i pairs the key and value that
 * stand side by side at 2i and 2i+1 of the set's elements.
 */
public final class EntrySetView extends ImmutableList {
    public final ImmutableEntryList entries;

    public EntrySetView(ImmutableEntryList entries) {
        this.entries = entries;
    }

    @Override
    public final Object get(int i) {
        Assertions.checkIndex(i, this.entries.count);
        Object[] elements = this.entries.elements;
        return new AbstractMap.SimpleImmutableEntry(elements[i * 2], elements[i * 2 + 1]);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.entries.count;
    }
}
