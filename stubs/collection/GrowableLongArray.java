/*
 * Stand-in for androidx.collection's MutableLongList (the collection version served here lacks it),
 * under the name the code imports: a list of longs kept in an array that callers grow themselves;
 * the first size entries are the values.
 */
package collection;

public final class GrowableLongArray {
    public long[] content;
    public int size;

    public GrowableLongArray(int initialCapacity) {
        content = new long[initialCapacity];
    }
}
