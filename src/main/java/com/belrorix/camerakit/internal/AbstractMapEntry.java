/*
 * Gives ImmutableEntry instances the Map.Entry contract for equality, hashing and text, reading
 * their key and List value directly. Every method casts this to ImmutableEntry, so any other
 * subclass throws ClassCastException on use.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {
    public AbstractMapEntry() {
    }

    public AbstractMapEntry(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        ImmutableEntry immutableEntry = (ImmutableEntry) this;
        // Compares key and value through Util.equal against any Map.Entry, not only
        // ImmutableEntry.
        return Util.equal(immutableEntry.key, entry.getKey()) && Util.equal(immutableEntry.value, entry.getValue());
    }

    @Override
    public final int hashCode() {
        ImmutableEntry immutableEntry = (ImmutableEntry) this;
        int i = 0;
        // Key hash XOR value hash, with null counting as 0; a null key and null value give 0.
        int hashCode = immutableEntry.key == null ? 0 : immutableEntry.key.hashCode();
        List list = immutableEntry.value;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        ImmutableEntry immutableEntry = (ImmutableEntry) this;
        return immutableEntry.key + "=" + immutableEntry.value;
    }
}
