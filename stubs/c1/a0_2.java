// Stand-in for androidx.collection's MutableObjectList, under the minified name the app's code names
// (the Compose build it came from shrank the names).
package c1;

import java.util.Arrays;

/** A growable list: its first [b] slots of [a] hold the elements. */
public final class a0_2 {
    public Object[] a = new Object[16];
    public int b;

    /** Adds element at the end. */
    public boolean a(Object element) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = element;
        return true;
    }

    /** Removes the first element equal to element; false when there is none. */
    public boolean i(Object element) {
        for (int index = 0; index < b; index++) {
            if (element == null ? a[index] == null : element.equals(a[index])) {
                System.arraycopy(a, index + 1, a, index, b - index - 1);
                a[--b] = null;
                return true;
            }
        }
        return false;
    }
}
