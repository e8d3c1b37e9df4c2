// Stand-in for a part of the Compose runtime (a renderer, not on the class path),
// under the name the minified code imports: values by thread id, kept sorted by id. A map is never
// grown in place: with gives a new one, so readers need no lock.
package threadlocal;

import java.util.Arrays;

public final class ThreadMap {
    private final long[] keys;
    public final Object[] values;

    public ThreadMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /** The index of threadId, or a negative number when it has no value. */
    public int indexOf(long threadId) {
        return Arrays.binarySearch(keys, threadId);
    }

    /** A copy of this map with value added for threadId. */
    public ThreadMap with(Object value, long threadId) {
        int insertAt = -(indexOf(threadId) + 1);
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[values.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, insertAt);
        System.arraycopy(values, 0, newValues, 0, insertAt);
        newKeys[insertAt] = threadId;
        newValues[insertAt] = value;
        System.arraycopy(keys, insertAt, newKeys, insertAt + 1, keys.length - insertAt);
        System.arraycopy(values, insertAt, newValues, insertAt + 1, values.length - insertAt);
        return new ThreadMap(newKeys, newValues);
    }
}
