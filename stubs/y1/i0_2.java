// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package y1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Entries kept per key; k gives a copy of a key's entries. */
public class i0_2 {
    public final Map<Object, List<Object>> entries = new HashMap<>();

    public List<Object> k(Object key) {
        List<Object> list = entries.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
