/*
 * Immutable set that stores its elements twice: an ordered array used for copying, listing and
 * iteration, and an open-addressed hash table used only by contains. Size and hash code are fixed
 * at construction. A null argument, or a set with no table such as EMPTY, makes contains return
 * false.
 */
package com.belrorix.camerakit.internal;

public final class HashedImmutableSet extends FrozenSet {

    public static final HashedImmutableSet EMPTY = new HashedImmutableSet(0, 0, 0, new Object[0], null);

    public final transient Object[] elements;

    public final transient Object[] table;

    public final transient int mask;

    public final transient int cachedHashCode;

    public final transient int size;

    public HashedImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.cachedHashCode = hashCode;
        this.size = size;
    }

    @Override
    public final int copyInto(int offset, Object[] destination) {
        Object[] source = this.elements;
        int count = this.size;
        // Copies exactly size elements from the ordered array and returns the next free index in
        // destination. For an offset of 3 and a size of 4, elements fill slots 3 to 6 and 7 is
        // returned.
        System.arraycopy(source, 0, destination, offset, count);
        return offset + count;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] hashTable;
        boolean found = false;
        if (!(obj == null || (hashTable = this.table) == null)) {
            int index = Checks.smear(obj.hashCode());
            while (true) {
                // The search uses linear probing: it starts at the smeared hash masked to the
                // table, and each non-equal entry moves it to the next slot, wrapping through the
                // mask. An empty slot ends the search. With mask 7 and a smeared hash of 15, slots
                // 7, 0 and 1 are tried in turn.
                int slot = index & this.mask;
                Object candidate = hashTable[slot];
                if (candidate != null) {
                    if (candidate.equals(obj)) {
                        found = true;
                        break;
                    }
                    index = slot + 1;
                } else {
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final ImmutableList createList() {
        return ImmutableList.create(this.size, this.elements);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
