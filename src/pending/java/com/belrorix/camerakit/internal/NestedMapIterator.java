/*
 * Walks every value of a MultiMap whose map holds collections, one collection after another.
 * Removal also drops map entries whose collection becomes empty and keeps the multimap's totalSize
 * in step.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class NestedMapIterator implements Iterator {
    public Object currentKey;
    public Collection mapIterator2;
    public final MultiMap nonEmpty;
    public final Iterator outerIterator;
    public Iterator mapIterator;

    public NestedMapIterator(MultiMap nonEmpty) {
        this.nonEmpty = nonEmpty;
        this.outerIterator = nonEmpty.map.entrySet().iterator();
        this.mapIterator2 = null;
        this.mapIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.mapIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next map entry only when the current collection is used up, and records its
        // key and collection for remove.
        if (!this.mapIterator.hasNext()) {
            Map.Entry next = (Map.Entry) this.outerIterator.next();
            this.currentKey = next.getKey();
            Collection collection = (Collection) next.getValue();
            this.mapIterator2 = collection;
            this.mapIterator = collection.iterator();
        }
        return this.mapIterator.next();
    }

    @Override
    public final void remove() {
        // Must follow next(). Removes the last value returned, then removes the entry itself if
        // its collection is now empty.
        this.mapIterator.remove();
        if (this.mapIterator2.isEmpty()) {
            this.outerIterator.remove();
        }
        this.nonEmpty.totalSize--;
    }
}
