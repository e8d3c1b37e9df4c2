/*
 * Read-only random-access list: every mutator throws UnsupportedOperationException. Equality,
 * hashing, search and iteration are built on the size() and get(int) that subclasses provide.
 * Factories reject null elements and return the shared EMPTY instance for zero length.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractCollectionBase2 implements List, RandomAccess {
    /**
     * Shared iterator returned for every empty list instead of allocating one each time.
     */
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Other collections are copied through toArray and null-checked by of. Base-type collections
     * reuse their asList view, but a partial view is copied into an array that holds only its
     * elements.
     */
    public static ImmutableList copyOf(Collection collection) {
        if (!(collection instanceof AbstractCollectionBase2)) {
            return of(collection.toArray());
        }
        ImmutableList c = ((AbstractCollectionBase2) collection).asList();
        if (c.isPartialView()) {
            Object[] array = c.toArray();
            c = create(array.length, array);
        }
        return c;
    }

    /**
     * Throws NullPointerException at the first null, naming its index, before any list is built.
     */
    public static RegularImmutableList of(Object... array) {
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(AbstractCollectionBase2.concat(i, "at index "));
            }
        }
        return create(array.length, array);
    }

    /**
     * The count i gives how many array slots are used; zero returns EMPTY whatever the array
     * holds.
     */
    public static RegularImmutableList create(int i, Object[] objArr) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(i, objArr);
    }

    @Override
    public int copyIntoArray(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList asList() {
        return this;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        int size = size();
        Assertions.checkRange(i, i2, size);
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        return i3 == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, i, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Util.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return !it2.hasNext();
            }
            if (!it2.hasNext() || !Util.equal(it.next(), it2.next())) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = ~(~((i * 31) + get(i2).hashCode()));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int i) {
        Assertions.checkIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }
}
