/*
 * Immutable pair of any value and an integer index; the constructor takes the value first.
 */
package app.util.io;

public final class IndexedEntry {
    public final int index;
    public final Object value;

    public IndexedEntry(Object obj, int i) {
        this.value = obj;
        this.index = i;
    }
}
