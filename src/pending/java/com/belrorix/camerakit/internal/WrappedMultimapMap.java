/*
 * Map view over a multimap's sorted key-to-collection map. get and entries return list views bound
 * to the multimap and key, while clear and remove also adjust the multimap's totalSize so it keeps
 * matching the values held. The view's map may be the multimap's whole backing TreeMap or another
 * sorted map, and clear tells these apart by identity. The entry-set and values views are created
 * on first use and reused.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class WrappedMultimapMap extends AbstractMap {

   public transient MapEntrySet entrySetView;
   public transient ValuesView valuesView;
   public final MultiMap multimap;
   public final transient SortedMap map;

   public WrappedMultimapMap(MultiMap multimap, SortedMap map) {
      this.multimap = multimap;
      this.map = map;
   }

   public final ImmutableEntry wrapEntry(Map.Entry entry) {
      Object key = entry.getKey();
      List list = (List)(Collection)entry.getValue();
      MultiMap multimap = this.multimap;
      // RandomAccess lists get an IndexedListView and others a CacheBackedList, both tied to the
      // multimap and key.
      CacheBackedList wrapped = list instanceof RandomAccess ? new IndexedListView(multimap, key, list, null) : new CacheBackedList(multimap, key, list, null);
      return new ImmutableEntry(key, wrapped);
   }

   public final void clear() {
      MultiMap multimap = this.multimap;
      TreeMap backingMap = multimap.map;
      // When this view covers the whole backing map, reset the multimap directly.
      if (this.map == backingMap) {
         for (Object value : backingMap.values()) {
            ((Collection)value).clear();
         }
         multimap.map.clear();
         multimap.totalSize = 0;
      } else {
         // Partial case: each entry is removed through the iterator, and totalSize drops by its
         // collection's size before that collection is cleared, so entries holding 2 and 3 values
         // take a totalSize of 10 down to 5.
         Iterator entryIterator = this.map.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            Collection collection = (Collection)entry.getValue();
            this.wrapEntry(entry);
            Checks.checkState("no calls to next() since the last call to remove()", collection != null);
            entryIterator.remove();
            multimap.totalSize -= collection.size();
            collection.clear();
         }

      }
   }

   public final boolean containsKey(Object key) {
      // getClass fails fast if map is null, and because it sits outside the try, that failure is
      // not turned into false.
      this.map.getClass();

      try {
         return this.map.containsKey(key);
      } catch (ClassCastException e) {
         return false;
      } catch (NullPointerException e) {
         return false;
      }
   }

   public final Set entrySet() {
      MapEntrySet entrySet = this.entrySetView;
      if (entrySet == null) {
         entrySet = new MapEntrySet(this);
         this.entrySetView = entrySet;
      }

      return entrySet;
   }

   public final boolean equals(Object object) {
      // Equality and hashCode both defer to map, so this view equals any map with the same
      // key-to-collection entries.
      return this == object || this.map.equals(object);
   }

   public final Object get(Object key) {
      this.map.getClass();

      Object value = null;
      try {
         value = this.map.get(key);
      } catch (ClassCastException e) {
         // keys the map cannot handle count as absent
      } catch (NullPointerException e) {
         // keys the map cannot handle count as absent
      }

      Collection collection = (Collection)value;
      // A missing key gives null, not an empty view.
      if (collection == null) {
         return null;
      } else {
         MultiMap multimap = this.multimap;
         multimap.getClass();
         List list = (List)collection;
         return list instanceof RandomAccess ? new IndexedListView(multimap, key, list, null) : new CacheBackedList(multimap, key, list, null);
      }
   }

   public final int hashCode() {
      return this.map.hashCode();
   }

   public Set keySet() {
      MultiMap multimap = this.multimap;
      // The key set is cached on the multimap, so later calls return the same instance.
      SortedKeySetView keysView = multimap.keySetCache;
      if(keysView == null) {
         TreeMap sortedMap = multimap.map;
         SortedKeySetView keySet;
         if(sortedMap != null) {
            keySet = new MapKeyNavigableSet(multimap, sortedMap);
         } else if(sortedMap != null) {
            keySet = new NavigableKeySetView(multimap, sortedMap);
         } else {
            keySet = new SortedKeySetView(multimap, sortedMap);
         }

         multimap.keySetCache = keySet;
         return multimap.keySetCache;
      } else {
         return keysView;
      }
   }

   public final Object remove(Object key) {
      Collection removed = (Collection)this.map.remove(key);
      if (removed == null) {
         return null;
      } else {
         MultiMap multimap = this.multimap;
         // The removed values are copied into a fresh list from listFactory, totalSize drops by
         // their count and the original collection is emptied. Removing a key with 3 values lowers
         // totalSize by 3 and returns those 3 values.
         Collection collection = (List)multimap.listFactory.get();
         collection.addAll(removed);
         multimap.totalSize -= removed.size();
         removed.clear();
         return collection;
      }
   }

   public final int size() {
      return this.map.size();
   }

   public final String toString() {
      return this.map.toString();
   }

   public final Collection values() {
      ValuesView values = this.valuesView;
      if (values == null) {
         values = new ValuesView(this);
         this.valuesView = values;
      }

      return values;
   }

}
