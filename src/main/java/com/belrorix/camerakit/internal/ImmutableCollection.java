// Stands for the camera SDK's immutable set type: a read-only, duplicate-free collection built once from its elements.
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public abstract class ImmutableCollection extends AbstractCollectionBase2 implements Set {
    /** The largest hash table an immutable set uses. */
    public static final int CAPACITY_LIMIT = 1 << 30;

    /** A power-of-two table size that keeps the table at most about 70% full. */
    public static int chooseTableSize(int setSize) {
        // Sizes below 2 are raised to 2, and 2 gets a table of 4 (2 gives 1.4 < 2, doubled to 4,
        // and 4 gives 2.8 ≥ 2).
        int size = Math.max(setSize, 2);
        if (size < (1 << 29)) {
            // This is the smallest power of two at or above size. For example, size 5 gives
            // highestOneBit(4) << 1 = 8, and 8 × 0.7 = 5.6 ≥ 5 keeps 8. Size 6 gives 5.6 < 6, so
            // the table doubles to 16.
            int tableSize = Integer.highestOneBit(size - 1) << 1;
            while (tableSize * 0.7 < size) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Sizes from 2^29 up to just below 2^30 all get the capped table, so there the load can
        // rise above 70%.
        if (size >= CAPACITY_LIMIT) {
            throw new IllegalArgumentException("collection too large");
        }
        return CAPACITY_LIMIT;
    }

    /** The set of the given elements, duplicates dropped, first occurrences kept in order. */
    public static ImmutableCollection of(int count, Object... elements) {
        // The array is cloned because construct overwrites its entries in place and nulls its
        // tail.
        return construct(count, elements.clone());
    }

    /** Builds a set from the first n entries of elements, reusing the array. */
    public static ImmutableCollection construct(int n, Object[] elements) {
        if (n == 0) {
            return HashedImmutableSet.EMPTY;
        }
        if (n == 1) {
            return new SingletonImmutableSet(requireElement(elements[0], 0));
        }
        // The table size is a power of two, so j & mask wraps a probe index into the table.
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashSum = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
            Object element = requireElement(elements[i], i);
            int hash = element.hashCode();
            // This is linear probing from the smeared hash. It ends because n is always smaller
            // than the table, so an empty slot exists.
            for (int j = Checks.smear(hash); ; j++) {
                int index = j & mask;
                Object present = table[index];
                if (present == null) {
                    // Unique elements are packed to the front in first-seen order. uniques never
                    // exceeds i, so no unread entry is overwritten.
                    elements[uniques++] = element;
                    table[index] = element;
                    // Only unique hashes are summed, which gives the same value that hashCode
                    // computes.
                    hashSum += hash;
                    break;
                }
                if (present.equals(element)) {
                    break;
                }
            }
        }
        Arrays.fill(elements, uniques, n, null);
        // Input made only of copies of one element, such as ("a", "a"), ends up as a singleton.
        if (uniques == 1) {
            return new SingletonImmutableSet(elements[0]);
        }
        // After heavy duplication the set is rebuilt with a smaller table. For example, 10 inputs
        // get a table of 16; if only 2 are unique, chooseTableSize(2) = 4 < 8, so construct runs
        // again on the packed prefix.
        if (chooseTableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
        }
        // The elements array is trimmed to the unique count unless it already has that exact
        // length.
        Object[] kept = uniques < elements.length ? Arrays.copyOf(elements, uniques) : elements;
        return new HashedImmutableSet(hashSum, mask, uniques, kept, table);
    }

    private static Object requireElement(Object element, int index) {
        // A null element is rejected with its position in the input.
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /**
     * Every mutator throws, so the contents stay as they were built.
     */
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        // Two sets are equal if they have the same size and this set contains all of the other, so
        // any Set implementation can match.
        return that.size() == size() && containsAll(that);
    }

    @Override
    public int hashCode() {
        // This is the sum of the element hashes, as the Set contract requires. Overflow wraps.
        int sum = 0;
        for (Object element : this) {
            sum += element.hashCode();
        }
        return sum;
    }
}
