// Stand-in for a minified class of Compose's collections (MutableObjectIntMap), under the name the app's
// code names (Compose is a renderer and not on the class path). Only what app.payment3.PayButtonFactory uses.
package c1;

import java.util.ArrayList;
import java.util.Arrays;

/** A map from objects to ints: d finds a key's slot, c holds the values by slot, h sets a key's value. */
public class z_2<K> {
    private final ArrayList<K> keys = new ArrayList<>();
    public int[] c = new int[0];

    /** The slot of key, or -1 when the map does not hold it. */
    public int d(K key) {
        return keys.indexOf(key);
    }

    /** Sets key's value. */
    public void h(int value, K key) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            index = keys.size() - 1;
            c = Arrays.copyOf(c, keys.size());
        }
        c[index] = value;
    }
}
