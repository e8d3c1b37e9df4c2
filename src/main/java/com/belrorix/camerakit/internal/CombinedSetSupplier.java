/*
 * Supplies an unmodifiable set that merges the values of single-element suppliers with the
 * contents of collection suppliers. Each get calls every supplier exactly once, and a null element
 * from any of them aborts the call.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CombinedSetSupplier
  implements Provider3
{
  public static final int INITIAL_SIZE;
    public final List collectionSuppliers;
  public final ArrayList singleSuppliers;

  static {
      INITIAL_SIZE = 0;
      OptionsHolder.of(Collections.EMPTY_SET);
  }
  
  public CombinedSetSupplier(ArrayList singleSuppliers, List collectionSuppliers)
  {
      this.singleSuppliers = singleSuppliers;
      this.collectionSuppliers = collectionSuppliers;
  }
  
  @Override
  public final Object get() {
        ArrayList arrayList = this.singleSuppliers;
        int size = arrayList.size();
        List list = this.collectionSuppliers;
        // Collections are fetched up front so their sizes can be counted before the set is
        // allocated, without calling their suppliers a second time.
        ArrayList data = new ArrayList<>(list.size());
        int count = list.size();

        for(int i = 0; i < count; ++i) {
            Collection collection = (Collection)((Provider3)list.get(i)).get();
            size += collection.size();
            data.add(collection);
        }

        // The total counts duplicates. For example, 2 singles plus collections of 3 and 4 gives 9,
        // even if the final set ends up smaller.
        HashSet set = new HashSet<>(BaseScheduler.capacityFor(size));
        count = arrayList.size();

        for(int i = 0; i < count; ++i) {
            Object checked = ((Provider3)arrayList.get(i)).get();
            // getClass() throws NullPointerException on a null value, so a single null fails the
            // whole get.
            checked.getClass();
            set.add(checked);
        }

        count = data.size();

        for(int i = 0; i < count; ++i) {
            Iterator iterator = ((Collection)data.get(i)).iterator();

            while(iterator.hasNext()) {
                Object checked = iterator.next();
                checked.getClass();
                set.add(checked);
            }
        }

        // Returns a read-only view, so callers cannot change the merged set.
        return DesugarCollections.unmodifiableSet(set);
    }
}
