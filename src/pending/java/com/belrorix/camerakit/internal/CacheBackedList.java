/*
 * List view over the values stored under one key of a MultiMap, keeping the map's totalSize in
 * step with every change made through it. When the key's collection goes from empty to non-empty,
 * the top-level collection is put into the map; when it becomes empty, the key is removed.
 * Sub-lists are views on the top-level view. Every access first calls refreshIfEmpty.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class CacheBackedList extends AbstractCollection implements List {
    /**
     * The collection currently wrapped; it is not final because an empty top-level view swaps in
     * the one found in the map.
     */
    public Collection delegate;
    public final MultiMap root;
    /**
     * The constructor sets root and cache to the same map, so counts kept through either field add
     * up in one place.
     */
    public final MultiMap cache;
    public final CacheBackedList parent;
    public final Object key;
    /**
     * The parent's collection at the time this view was made, or null for a top-level view;
     * refreshIfEmpty compares against it.
     */
    public final Collection originalDelegate;

    public CacheBackedList(MultiMap multiMap, Object obj, List list, CacheBackedList cacheBackedList) {
        this.root = multiMap;
        this.cache = multiMap;
        this.key = obj;
        this.delegate = list;
        this.parent = cacheBackedList;
        this.originalDelegate = cacheBackedList == null ? null : cacheBackedList.delegate;
    }

    public final void addToMap() {
        // Only the top-level view writes to the map, so a sub-list that gains the first element
        // registers the whole list under the key, not the sub-list.
        CacheBackedList parentRef = this.parent;
        if (parentRef != null) {
            parentRef.addToMap();
            return;
        }
        this.cache.map.put(this.key, this.delegate);
    }

    public final boolean add(Object v) {
        refreshIfEmpty();
        // Emptiness is read before adding so the map is touched only for the first element: adding
        // to an empty list raises totalSize by 1 and maps the key.
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(v);
        if (add) {
            int newTotal = this.cache.totalSize + 1;
            this.cache.totalSize = newTotal;
            if (isEmpty) {
                addToMap();
            }
        }
        return add;
    }

    public final boolean addAll(Collection collection) {
        // An empty argument returns false before any refresh or count change.
        if (collection.isEmpty()) {
            return false;
        }
        refreshIfEmpty();
        int size = this.delegate.size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            int size2 = this.delegate.size();
            MultiMap multiMap = this.cache;
            // The count moves by the size change: going from 2 to 5 elements adds 3.
            multiMap.totalSize = (size2 - size) + multiMap.totalSize;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    // Sub-views check that their ancestor still wraps the same collection; a top-level empty
    // view picks up the collection currently stored in the map under its key.
    public final void refreshIfEmpty() {
        CacheBackedList parentRef = this.parent;
        if (parentRef != null) {
            parentRef.refreshIfEmpty();
            if (parentRef.delegate != this.originalDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.cache.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    public final void clear() {
        refreshIfEmpty();
        int size = this.delegate.size();
        if (size != 0) {
            this.delegate.clear();
            // totalSize drops by the number cleared; for a sub-list, the key stays mapped while
            // the top-level list still has elements.
            this.cache.totalSize -= size;
            removeIfEmpty();
        }
    }

    public final boolean contains(Object obj) {
        refreshIfEmpty();
        return this.delegate.contains(obj);
    }

    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return this.delegate.containsAll(collection);
    }

    public final void removeIfEmpty() {
        // Walks up to the top-level view; only that view removes the key, and only once its whole
        // collection is empty.
        CacheBackedList parentRef = this.parent;
        if (parentRef != null) {
            parentRef.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.cache.map.remove(this.key);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Identity is answered before refresh; otherwise equality is that of the wrapped
        // collection.
        refreshIfEmpty();
        return this.delegate.equals(obj);
    }

    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) this.delegate).get(index);
    }

    public final int hashCode() {
        refreshIfEmpty();
        return this.delegate.hashCode();
    }

    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedIterator(this);
    }

    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new CacheListIterator(this);
    }

    public final boolean remove(Object obj) {
        refreshIfEmpty();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            MultiMap multiMap = this.cache;
            // List.remove(Object) drops at most one element, so one decrement matches it.
            multiMap.totalSize--;
            removeIfEmpty();
        }
        return remove;
    }

    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        refreshIfEmpty();
        int size = this.delegate.size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            int size2 = this.delegate.size();
            MultiMap multiMap = this.cache;
            // The size change is negative here: shrinking from 5 to 2 elements subtracts 3.
            multiMap.totalSize = (size2 - size) + multiMap.totalSize;
            removeIfEmpty();
        }
        return removeAll;
    }

    public final boolean retainAll(Collection collection) {
        // A null argument throws NullPointerException before the list is refreshed or changed.
        collection.getClass();
        refreshIfEmpty();
        int size = this.delegate.size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            int size2 = this.delegate.size();
            MultiMap multiMap = this.cache;
            multiMap.totalSize = (size2 - size) + multiMap.totalSize;
            removeIfEmpty();
        }
        return retainAll;
    }

    public final Object set(int index, Object v) {
        refreshIfEmpty();
        // Replacing an element leaves the count and the map unchanged.
        return ((List) this.delegate).set(index, v);
    }

    public final int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }

    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List basic = ((List) this.delegate).subList(fromIndex, toIndex);
        // sub-views hang off the top-level view
        CacheBackedList ancestor = this.parent;
        if (ancestor == null) {
            ancestor = this;
        }
        MultiMap multiMap2 = this.root;
        multiMap2.getClass();
        // Random-access backing lists get an IndexedListView and others a plain CacheBackedList;
        // both share the map, the key and the top-level ancestor.
        if (basic instanceof RandomAccess) {
            return new IndexedListView(multiMap2, this.key, basic, ancestor);
        }
        return new CacheBackedList(multiMap2, this.key, basic, ancestor);
    }

    public final String toString() {
        refreshIfEmpty();
        return this.delegate.toString();
    }

    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new CacheListIterator(this, index);
    }

    public final Object remove(int index) {
        refreshIfEmpty();
        Object remove = ((List) this.delegate).remove(index);
        MultiMap multiMap = this.root;
        // Decrements unconditionally, since List.remove(int) either removes one element or throws
        // before reaching here.
        multiMap.totalSize--;
        removeIfEmpty();
        return remove;
    }

    public final void add(int index, Object v) {
        refreshIfEmpty();
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, v);
        MultiMap multiMap = this.root;
        // List.add(int, Object) returns nothing and throws on failure, so reaching here means
        // exactly one element was added.
        multiMap.totalSize++;
        if (isEmpty) {
            addToMap();
        }
    }

    public final boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        refreshIfEmpty();
        int size = this.delegate.size();
        boolean addAll = ((List) this.delegate).addAll(index, collection);
        if (addAll) {
            int size2 = this.delegate.size();
            MultiMap multiMap = this.root;
            multiMap.totalSize = (size2 - size) + multiMap.totalSize;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }
}
