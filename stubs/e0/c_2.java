// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package e0;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** The segments the writer holds from index on; the stand-in's writer records none. */
    public static List<Object> U(x1.z1_2 writer, Object from, int index, Object to) {
        return new ArrayList<>();
    }
}
