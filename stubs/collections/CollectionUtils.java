/*
 * Stand-in: the Kotlin standard library's collection helpers under the short name that the
 * minified code imports; each hands on to kotlin.collections.
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The iterable's size when it is a Collection, else the given default (a capacity hint). */
    public static int sizeOf(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
