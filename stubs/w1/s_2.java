// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package w1;

import java.util.HashMap;
import java.util.Map;

/** The container of ripple host views, one for each node. */
public class s_2 {
    private final Map<Object, n_2> hosts = new HashMap<>();

    /** The container for the view. */
    public static s_2 a(Object view) {
        return new s_2();
    }

    /** The host view of the node, made on first use. */
    public n_2 a(a_2 node) {
        n_2 host = hosts.get(node);
        if (host == null) {
            host = new n_2();
            hosts.put(node, host);
        }
        return host;
    }
}
