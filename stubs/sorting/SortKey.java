/*
 * Stand-in for a minified helper under the name the app's code names (outside code that can't be
 * had in this form): the order of entry keys that app.cinema.ui.SwitchComparator falls back to when
 * its wrapped comparator reports a tie. Keys are compared in their natural order.
 */
package sorting;

import java.util.Comparator;

public final class SortKey {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Comparator<Comparable> COMPARATOR = (a, b) -> a.compareTo(b);

    private SortKey() {
    }
}
