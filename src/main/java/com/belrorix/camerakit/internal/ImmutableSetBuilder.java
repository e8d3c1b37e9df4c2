/*
 * Collects elements for an immutable set, removing duplicates on the way in through an
 * open-addressing table sized from the expected size. Each new element is appended to the
 * inherited contents array and its hash code added to hashSum; once the table is too small for the
 * current size it is dropped and later elements are only appended. build returns an empty or
 * singleton set for 0 or 1 elements, hands contents and table straight to HashedImmutableSet while
 * the table still fits, and otherwise calls ImmutableCollection.construct.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class ImmutableSetBuilder extends ArrayBuilder {

    public Object[] table;
    public int hashSum;

    public ImmutableSetBuilder(int expectedSize) {
        super(expectedSize);
        this.table = new Object[ImmutableCollection.chooseTableSize(expectedSize)];
    }

    @Override
    public ArrayBuilder add(Object element) {
        this.addToTable(element);
        return this;
    }

    public final ImmutableCollection build() {
        Object element;
        switch(size) {
            case 0:
                return HashedImmutableSet.EMPTY;
            case 1:

                element = contents[0];
                return new SingletonImmutableSet(element);
            default:
                if(table != null && ImmutableCollection.chooseTableSize(size) == table.length) {

                    // Trims the array when it is under three quarters full: with 16 slots the
                    // cutoff is 8 + 4 = 12, so 10 elements are copied and 13 share the array.
                    Object[] elements = size < (contents.length >> 1) + (contents.length >> 2)?Arrays.copyOf(contents, size):contents;
                    HashedImmutableSet hashedSet = new HashedImmutableSet(hashSum, table.length - 1, size, elements, table);
                    copyOnWrite = true;
                    // Clearing table after handing it over means later adds take the append-only
                    // branch and never write into the built set's table.
                    table = null;
                    return hashedSet;
                } else {
                    ImmutableCollection collection = ImmutableCollection.construct(size, contents);
                    size = collection.size();
                    copyOnWrite = true;
                    table = null;
                    return collection;
                }
        }
    }

    public final void addToTable(Object element) {
        // Throws NullPointerException for a null element before anything is stored.
        element.getClass();
        int hash;
        if(table != null && ImmutableCollection.chooseTableSize(size) <= table.length) {
            int mask = table.length - 1;
            hash = element.hashCode();
            int smeared = Assertions.smear(hash);
            int index = smeared;

            // Open addressing with linear probing; duplicates are skipped.
            while(true) {
                // Masking wraps the probe around the table: with mask 7, index 8 becomes 0.
                index &= mask;

                Object existing = table[index];
                if(existing == null) {

                    table[index] = element;
                    hashSum += hash;
                    this.addElement(element);
                    return;
                }
                if(existing.equals(element)) {
                    // A duplicate leaves contents and hashSum unchanged.
                    return;
                }
                ++index;
            }
        } else {
            // From here on elements are appended with no duplicate check in this class.
            table = null;
            this.addElement(element);
        }
    }
}
