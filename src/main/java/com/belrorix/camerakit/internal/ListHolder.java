// The camera SDK's repeated string field: it keeps each entry as a String or as the raw bytes it was read as,
// and hands entries out as Strings (decoding UTF-8 once, on first read).
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ListHolder extends MutableList implements ProtoList, RandomAccess {
    /**
     * Each entry is a String, or raw bytes (a CacheStore or a byte[]) until the first get decodes
     * it.
     */
    public final ArrayList<Object> count;

    public ListHolder(int capacity) {
        this(new ArrayList<>(capacity));
    }

    private ListHolder(ArrayList<Object> entries) {
        this.count = entries;
    }

    @Override
    public Object get(int index) {
        // A String entry is returned as it is; a byte entry is decoded and written back in its
        // place, so later gets return that String without decoding again.
        Object entry = count.get(index);
        if (entry instanceof String) {
            return entry;
        }
        String text = asString(entry);
        // This write-back skips ensureMutable and modCount, because the list's content as Strings
        // does not change.
        count.set(index, text);
        return text;
    }

    @Override
    public int size() {
        return count.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        // Returns the previous entry as a String, decoding it if it was still bytes.
        return asString(count.set(index, element));
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        count.add(index, element);
        // Adding or removing changes the size, so modCount is bumped; set does not bump it.
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        Object removed = count.remove(index);
        modCount++;
        return asString(removed);
    }

    @Override
    public void addEntry(ByteString value) {
        ensureMutable();
        count.add(value);
        modCount++;
    }

    @Override
    public List<?> asJavaList() {
        // A view over the live entries, not a copy: it shows raw bytes as well as Strings and
        // reflects later changes.
        return Collections.unmodifiableList(count);
    }

    @Override
    public ProtoList mutableCopy() {
        // Wraps this list in a ReadOnlyStringList instead of copying the entries.
        return new ReadOnlyStringList(this);
    }

    @Override
    public Object getRaw(int index) {
        return count.get(index);
    }

    @Override
    public ProtobufList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every entry: with 5 entries, a capacity of 3 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> copy = new ArrayList<>(capacity);
        // The copy shares the entry objects, including any not yet decoded.
        copy.addAll(count);
        return new ListHolder(copy);
    }

    private static String asString(Object entry) {
        // A null entry passes through as null.
        if (entry == null || entry instanceof String) {
            return (String) entry;
        }
        // A CacheStore is decoded from its offset for size() bytes; any other entry must be a
        // byte[], and another type fails the cast.
        if (entry instanceof CacheStore) {
            CacheStore bytes = (CacheStore) entry;
            return new String(bytes.bytes, bytes.getOffsetIntoBytes(), bytes.size(), StandardCharsets.UTF_8);
        }
        return new String((byte[]) entry, StandardCharsets.UTF_8);
    }
}
