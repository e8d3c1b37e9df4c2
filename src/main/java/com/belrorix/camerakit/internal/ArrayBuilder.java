/*
 * Grows an Object array as elements are added, tracking the filled count in size and enlarging
 * through expandCapacity whenever a write would overflow. addElement appends one element, while
 * addAll pre-grows once for a Collection and, for an ArrayCopyableCollection, copies straight into
 * the array; other input goes through the subclass's add. Before any write, a set copyOnWrite flag
 * makes the builder switch to a private clone of contents and clear the flag.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBuilder {
    public Object[] contents;
    public boolean copyOnWrite;
    public int size;

    public ArrayBuilder(int initialCapacity) {
        ArgumentChecks.checkNonNegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    /**
     * Grows by half plus one, or to the next power of two at least minCapacity when that falls
     * short; e.g. old 4, min 5 gives 4+2+1=7, while old 4, min 20 gives highestOneBit(19)<<1 = 32.
     * An int overflow is capped at Integer.MAX_VALUE.
     */
    public static int expandCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the requested size itself overflowed int, so it is
        // rejected.
        if (minCapacity >= 0) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    public abstract ArrayBuilder add(Object obj);

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = this.size + collection.size();
            Object[] array = this.contents;
            if (array.length < size) {
                this.contents = Arrays.copyOf(array, expandCapacity(array.length, size));
                this.copyOnWrite = false;
            } else if (this.copyOnWrite) {
                this.contents = (Object[]) array.clone();
                this.copyOnWrite = false;
            }
            // Room for every element was reserved above, so the collection writes itself in from
            // index size and returns the new count.
            if (collection instanceof ArrayCopyableCollection) {
                this.size = ((ArrayCopyableCollection) collection).copyIntoArray(this.size, this.contents);
                return;
            }
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final void addElement(Object obj) {
        // Dereferencing obj makes a null element throw NullPointerException before the array is
        // grown or written.
        obj.getClass();
        int minCapacity = this.size + 1;
        Object[] array = this.contents;
        if (array.length < minCapacity) {
            this.contents = Arrays.copyOf(array, expandCapacity(array.length, minCapacity));
            this.copyOnWrite = false;
        } else if (this.copyOnWrite) {
            this.contents = (Object[]) array.clone();
            this.copyOnWrite = false;
        }
        Object[] contents = this.contents;
        int index = this.size;
        this.size = index + 1;
        contents[index] = obj;
    }
}
