// The SDK's small set and list helpers (the collection-helper use that the minified code put
// under SchedulerBase's name). Each returns a new collection and leaves its inputs untouched.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** A copy of set with element added at the end of its order. */
    public static Set plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    /** The elements in iteration order. */
    public static ArrayList toList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    /** The elements of first, then those of other that first lacks. */
    public static Set union(Set first, Collection other) {
        LinkedHashSet result = new LinkedHashSet(first);
        result.addAll(other);
        return result;
    }
}
