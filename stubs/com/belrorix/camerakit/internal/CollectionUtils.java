// Stand-in: Kotlin's collection functions (kotlin.collections.CollectionsKt) under the short names
// the SDK's minified code calls them by; each hands on to kotlin.collections.CollectionsKt.
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> T first(Iterable<T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOf(Iterable<T> items) {
        return first(items);
    }

    public static <T> T firstItem(Iterable<T> items) {
        return first(items);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toImmutableList(Iterable<T> items) {
        return toList(items);
    }

    public static <T> Set<T> toSet(Iterable<T> items) {
        return CollectionsKt.toSet(items);
    }

    /** The size of a collection, else 10, as a capacity guess. */
    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** Adds every item of source to destination and returns destination. */
    public static <T, C extends Collection<? super T>> C addAll(Iterable<T> source, C destination) {
        return CollectionsKt.toCollection(source, destination);
    }

    public static <T> Set<T> difference(Iterable<T> items, Iterable<? extends T> other) {
        return CollectionsKt.subtract(items, other);
    }

    public static <T> List<T> minus(Iterable<T> items, Iterable<? extends T> other) {
        return CollectionsKt.minus(items, other);
    }

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.plus(items, other);
    }

    public static <T> List<T> drop(int count, Iterable<T> items) {
        return CollectionsKt.drop(items, count);
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }

    /**
     * The items joined by separator, each by transform (or its string when null); mask is Kotlin's
     * default-argument mask, unused here.
     */
    public static <T> String joinToString(Iterable<T> items, CharSequence separator, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }
}
