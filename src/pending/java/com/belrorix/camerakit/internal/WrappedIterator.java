/*
 * Iterator behind three views of a multimap whose keys map to value collections, chosen by kind at
 * construction. Kind 0 walks the owner's map entries and returns wrapped entries. Kind 1 returns
 * keys from an entry iterator it is given. Kind 2 walks one CacheBackedList's delegate collection.
 * remove keeps the multimap's totalSize in step: removing a whole key subtracts the size of its
 * collection and clears it, while removing a single value subtracts one.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class WrappedIterator implements Iterator {
    public final int kind;
    public final Object owner;
    public final Iterator iterator;
    /**
     * For kinds 0 and 1, this holds the value collection or entry last returned, and null after
     * remove. For kind 2, it holds the delegate seen at construction, which is compared on each
     * call to detect the owner swapping its delegate.
     */
    public Object current;


    public WrappedIterator(WrappedMultimapMap owner) {
        kind = 0; // map view
        this.owner = owner;
        iterator = owner.map.entrySet().iterator();
    }

    public WrappedIterator(SortedKeySetView owner, Iterator iterator) {
        kind = 1; // sorted key set view
        this.owner = owner;
        this.iterator = iterator;
    }

    public WrappedIterator(CacheBackedList owner) {
        kind = 2; // wrapped collection
        this.owner = owner;
        Collection delegate = owner.delegate;
        // Both kind-2 constructors record the delegate before iterating, so later calls have
        // something to compare against.
        this.current = delegate;
        this.iterator = delegate instanceof List ? ((List) delegate).listIterator() : delegate.iterator();
    }

    public WrappedIterator(CacheBackedList owner, ListIterator listIterator) {
        kind = 2; // wrapped collection
        this.owner = owner;
        this.current = owner.delegate;
        this.iterator = listIterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            case 1:
                return iterator.hasNext();
            default:
                CacheBackedList owner = (CacheBackedList) this.owner;
                // ensureFresh runs before the comparison so a delegate refresh is seen; if the
                // owner now holds another collection, iteration fails instead of reading a stale
                // one.
                owner.ensureFresh();

                Collection delegate = owner.delegate;
                Collection currentDelegate = (Collection) current;

                if (delegate!= currentDelegate){
                    throw new ConcurrentModificationException();
                }
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                // The value collection is kept so remove can size it and clear it after the entry
                // is gone from the map.
                current = (Collection) mapEntry.getValue();
                WrappedMultimapMap owner = (WrappedMultimapMap) this.owner;
                return owner.wrapEntry(mapEntry);
            case 1:
                Map.Entry keyEntry = (Map.Entry) iterator.next();
                current = keyEntry;
                return keyEntry.getKey();
            default:
                CacheBackedList backedList = (CacheBackedList) this.owner;
                backedList.ensureFresh();
                Collection backedDelegate = backedList.delegate;
                Collection cur = (Collection) current;
                if (backedDelegate!= cur ){
                    throw new ConcurrentModificationException();
                }
                return iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch(this.kind){
            case 0:
                // Calling remove twice without next in between, or before the first next, fails
                // this check because current is null.
                Checks.checkState("no calls to next() since the last call to remove()", current!=null);
                iterator.remove();
                WrappedMultimapMap wrappedMultimapMap = (WrappedMultimapMap) owner;
                // Example: removing a key that holds 3 values cuts totalSize by 3. The collection
                // is then cleared, so any view still holding it sees it empty.
                wrappedMultimapMap.multimap.totalSize -=((Collection)current).size();
                ((Collection)current).clear();
                current=null;
                break;
            case 1:
                Checks.checkState("no calls to next() since the last call to remove()",current!=null);
                Map.Entry mapEntry = (Map.Entry)current;
                Collection v = (Collection)mapEntry.getValue();
                iterator.remove();
                SortedKeySetView mapView = (SortedKeySetView)owner;
                mapView.multimap.totalSize -=v.size();
                v.clear();
                current=null;
                break;
            default:
                // current is not checked here, so rejecting a remove with no preceding next is
                // left to the underlying iterator.
                iterator.remove();
                CacheBackedList backedList = (CacheBackedList)owner;
                backedList.multimap.totalSize--;
                backedList.removeIfEmpty();
                break;

        }
    }
}
