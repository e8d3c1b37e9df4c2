/*
 * Presents the list inside a ListHolder as a read-only List of String that also meets the
 * ProtoList contract. Reads go to the holder, addEntry always throws, and iteration is handed to
 * MappedIterator and ElementListIterator.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList<String> implements ProtoList, RandomAccess {

    public final ListHolder backing;

    public ReadOnlyStringList(final ListHolder listHolder) {
        this.backing = listHolder;
    }

    @Override // com.belrorix.camerakit.internal.ProtoList
    public final void addEntry(final ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override // com.belrorix.camerakit.internal.ProtoList
    public final List<?> asJavaList() {
        // Wraps the holder's count list in an unmodifiable view, so the caller can read it but
        // cannot change it through the result.
        return DesugarCollections.unmodifiableList(this.backing.count);
    }

    @Override // java.util.AbstractList, java.util.List
    public final String get(final int i) {
        // Reads through the holder's own get and then casts, so an element that is not a String
        // throws ClassCastException; getRaw instead returns the count list's element without a
        // cast.
        return (String) this.backing.get(i);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator<String> iterator() {
        return new MappedIterator(this);
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<String> listIterator(final int i) {
        return new ElementListIterator(this, i);
    }

    @Override // com.belrorix.camerakit.internal.ProtoList
    public final ProtoList mutableCopy() {
        // Returns this same read-only instance rather than a new list, so addEntry on the result
        // still throws.
        return this;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.backing.count.size();
    }

    @Override // com.belrorix.camerakit.internal.ProtoList
    public final Object getRaw(final int i) {
        return this.backing.count.get(i);
    }
}
