/*
 * Filters a list of LensItem objects, keeping those whose lensId equals the criteria's lensId, in
 * their original order and with duplicates kept. All three classId branches do the same match.
 * Branch 1 alone returns DefaultItem.EMPTY for an empty list; the others return a new empty
 * ArrayList. The criteria is cast to LensIdCriteria at each comparison, so any other matcher type
 * throws ClassCastException as soon as an item is checked.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LensListFilter implements Function3 {
    public final AbstractKeyValueMatcher criteria;
    /**
     * Selects the branch in apply: 0 and 1 are handled explicitly, and every other value takes the
     * default branch.
     */
    public final int classId;

    public LensListFilter(AbstractKeyValueMatcher abstractKeyValueMatcher, int i) {
        this.classId = i;
        this.criteria = abstractKeyValueMatcher;
    }

    @Override
    public final Object apply(Object obj) {

        // Example: items with ids x, y, x and a criteria id of x give a list of the first and
        // third items.
        switch (this.classId) {
            case 0:
                List lenses = (List) obj;
                Preconditions.checkNotNullParameter(lenses, "lenses");
                ArrayList filteredLenses = new ArrayList<>();

                for (Object lens : lenses) {
                    // Each element is cast to LensItem, so a list holding any other type throws
                    // ClassCastException.
                    LensItem lensItem = (LensItem) lens;
                    if (Preconditions.areEqual(lensItem.lensId, ((LensIdCriteria) this.criteria).lensId)) {
                        filteredLenses.add(lens);
                    }
                }

                return filteredLenses;
            case 1:
                List lensList = (List) obj;
                Preconditions.checkNotNullParameter(lensList, "lenses");
                // Returns the shared EMPTY item instead of a list, so callers of branch 1 must
                // handle both result types.
                if (lensList.isEmpty()) {
                    return DefaultItem.EMPTY;
                }

                List filteredLens = new ArrayList<>();
                for (Object item : lensList) {
                    LensItem candidate = (LensItem) item;
                    if (Preconditions.areEqual(candidate.lensId, ((LensIdCriteria) this.criteria).lensId)) {
                        filteredLens.add(item);
                    }
                }

                return filteredLens;
            default:
                List lensItemList = (List) obj;
                Preconditions.checkNotNullParameter(lensItemList, "lenses");
                ArrayList filteredLensItems = new ArrayList<>();
                // Same filter as branch 0, written with an explicit iterator.
                Iterator lensItemIterator = lensItemList.iterator();

                while (lensItemIterator.hasNext()) {
                    Object item = lensItemIterator.next();
                    if (Preconditions.areEqual(((LensItem) item).lensId, ((LensIdCriteria) this.criteria).lensId)) {
                        filteredLensItems.add(item);
                    }
                }

                return filteredLensItems;
        }
    }
}
