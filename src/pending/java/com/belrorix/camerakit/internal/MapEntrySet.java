/*
 * Provides an entry-set view over a WrappedMultimapMap. contains, size and iterator read the
 * wrapped map, and clear delegates to it. remove deletes the key from the multimap's TreeMap,
 * empties its value collection and lowers totalSize by that collection's size. removeAll and
 * retainAll first try the base implementation and fall back to per-entry removal or key-based
 * retention when it throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class MapEntrySet extends AbstractEntrySet {
  public final WrappedMultimapMap map;

  public MapEntrySet(WrappedMultimapMap map) {
    this.map = map;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object o) {
    try {
      return this.map.map.entrySet().contains(o);
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new WrappedIterator(this.map);
  }

  @Override
  public final boolean remove(Object o) {
    // Checking membership first guarantees that o is a Map.Entry present in this view, so the cast
    // below succeeds.
    if (!this.contains(o)) {
      return false;
    }
    Map.Entry mapEntry = (Map.Entry) o;
    Object key = mapEntry.getKey();
    TreeMap entries = this.map.multimap.entries;
    Object removed = null;
    try {
      // The TreeMap's comparator can throw on an incompatible or null key; that case leaves
      // removed as null.
      removed = entries.remove(key);
    } catch (ClassCastException | NullPointerException e) {
      // the key cannot be in the sorted map
    }
    Collection values = (Collection) removed;
    if (values != null) {
      int size = values.size();
      values.clear();
      // totalSize drops by the number of values the key held; for example, a key with 3 values
      // lowers it by 3.
      this.map.multimap.totalSize -= size;
    }
    // Returns true even if the TreeMap held no mapping, because contains has already confirmed the
    // entry.
    return true;
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    try {
      return super.removeAll(c);
    } catch (UnsupportedOperationException e) {
      boolean added = false;
      Iterator<?> it = c.iterator();
      while (it.hasNext()) {
        // added becomes true once any single removal succeeds.
        added |= remove(it.next());
      }
      return added;
    }
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    try {
      return super.retainAll(c);
    } catch (UnsupportedOperationException e) {
      // Sizes the HashSet so that c.size() keys fit without rehashing. Below 3, one is added (2
      // gives 3). Below 2^30, the size is divided by the 0.75 load factor and 1 is added (12 gives
      // 17). At 2^30 and above, it is capped at Integer.MAX_VALUE.
      int expectedSize = c.size();
      if (expectedSize < 3) {
        Requirements.checkNonNegative(expectedSize, "expectedSize");
        expectedSize++;
      } else if (expectedSize < 1073741824) {
        expectedSize = (int) (expectedSize / 0.75F + 1.0F);
      } else {
        expectedSize = Integer.MAX_VALUE;
      }
      HashSet<Object> keys = new HashSet<>(expectedSize);
      for (Object o : c) {
        if (contains(o)) {
          Map.Entry entry = (Map.Entry) o;
          keys.add(entry.getKey());
        }
      }
      // Retaining on the key set keeps only the keys whose entries from c were found in this view.
      return this.map.keySet().retainAll(keys);
    }
  }

  @Override
  public final int size() {
    return this.map.map.size();
  }
}
