package app.dispatch7;

/**
 * An entry that app.cinema.ui.SwitchComparator orders: ties are broken by key (SortKey.COMPARATOR)
 * or by priority.
 */
public final class DispatchEntry {
    public final Comparable key;
    public final int priority;

    public DispatchEntry(Comparable key, int priority) {
        this.key = key;
        this.priority = priority;
    }
}
