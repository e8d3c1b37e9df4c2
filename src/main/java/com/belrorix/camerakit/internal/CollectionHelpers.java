/*
 * Static helpers that build, size and wrap lists and sets. Empty and single-element lists are
 * swapped for the shared DefaultItem.EMPTY or a singleton list. Arrays become fixed-size list
 * views rather than copies, and combine gathers items into an insertion-ordered, read-only set.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class CollectionHelpers extends AbstractCollectionBase2 {
    public static int sizeOrDefault(Iterable<?> iterable) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        // Only a Collection reports its true size. Any other Iterable gets 10 as a size guess, so
        // callers may use the result only as a capacity hint.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static List optimizeReadOnlyList(List list) {
        // A list of size 0 becomes the shared empty list and a list of size 1 becomes an immutable
        // singleton. Larger lists are returned as they are, so the caller keeps ownership and any
        // later changes stay visible.
        switch (list.size()) {
            case 0:
                return DefaultItem.EMPTY;
            case 1:
                List singletonList = Collections.singletonList(list.get(0));
                NullChecks.checkNotNullExpressionValue(singletonList, "singletonList(element)");
                return singletonList;
            default:
                return list;
        }
    }

    public static List listOf(Object... objArr) {
        NullChecks.checkNotNullParameter(objArr, "elements");
        // With no arguments the shared empty list is returned instead of a zero-length view,
        // matching optimizeReadOnlyList's size-0 case.
        if (objArr.length > 0) {
            List list = Arrays.asList(objArr);
            NullChecks.checkNotNullExpressionValue(list, "asList(this)");
            return list;
        }
        return DefaultItem.EMPTY;
    }

    /** The array as a collection: a fixed-size list view of its elements. */
    public static Collection toCollection(Object[] items) {
        NullChecks.checkNotNullParameter(items, "<this>");
        return Arrays.asList(items);
    }

    protected CollectionHelpers() {
        // Both superclass constructor arguments are null, since these helpers carry no instance
        // state.
        super(null, null);
    }

    /** The items as one read-only set, in their iteration order (a set of factories stays a set after wrapping). */
    public static java.util.Set combine(Iterable items) {
        // A LinkedHashSet drops duplicates and keeps first-seen order. Before wrapping, [a, b, a]
        // becomes {a, b}.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return java.util.Collections.unmodifiableSet(set);
    }
}
