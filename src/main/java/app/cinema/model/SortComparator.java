/*
 * Comparator whose behavior is chosen by an int key. Keys 0 and 2 order MovieSessionDateViewModel
 * items by session date, while key 1 and every other key order MovieAttributeViewModel items by
 * integer priority. Elements must be the class their key expects, or the cast throws
 * ClassCastException.
 */
package app.cinema.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                // Kotlin's compareValues puts null before any non-null value, so sessions without
                // a date sort first. Non-null dates must be mutually Comparable.
                return ComparisonsKt.compareValues(((MovieSessionDateViewModel) obj).getSessionDate(), ((MovieSessionDateViewModel) obj2).getSessionDate());
            case 1: {
                // Priority is truncated to int before comparing, so 2.3 and 2.7 tie. A null
                // priority stays null for compareValues.
                Number priority = ((MovieAttributeViewModel) obj).getPriority();
                Integer first = priority != null ? Integer.valueOf(priority.intValue()) : null;
                Number priority2 = ((MovieAttributeViewModel) obj2).getPriority();
                return ComparisonsKt.compareValues(first, priority2 != null ? Integer.valueOf(priority2.intValue()) : null);
            }
            case 2:
                // Same ordering as key 0.
                return ComparisonsKt.compareValues(((MovieSessionDateViewModel) obj).getSessionDate(), ((MovieSessionDateViewModel) obj2).getSessionDate());
            default: {
                // Same as key 1, including the int truncation of priority and null-first ordering.
                Number priority = ((MovieAttributeViewModel) obj).getPriority();
                Integer first = priority != null ? Integer.valueOf(priority.intValue()) : null;
                Number priority2 = ((MovieAttributeViewModel) obj2).getPriority();
                return ComparisonsKt.compareValues(first, priority2 != null ? Integer.valueOf(priority2.intValue()) : null);
            }
        }
    }
}
