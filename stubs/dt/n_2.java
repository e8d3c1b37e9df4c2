// Stand-in for the Kotlin standard library's collection functions (kotlin.collections.CollectionsKt),
// under the minified name the code reads; it hands on to the served library. It holds only the
// members the app's code calls.
package dt;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /** The first element of list; an empty list throws NoSuchElementException. */
    public static Object m0(List<?> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** The first element of list, or null when it is empty. */
    public static Object o0(List<?> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** The last element of list; an empty list throws NoSuchElementException. */
    public static Object u0(List<?> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** The last element of list, or null when it is empty. */
    public static Object v0(List<?> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** The elements of list in the order of comparator (sortedWith). */
    public static List<Object> G0(Iterable<?> list, java.util.Comparator<Object> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith((Iterable<Object>) list, comparator);
    }
}
