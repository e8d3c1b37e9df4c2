// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package wr;

import java.util.HashMap;
import java.util.Map;

/** The card form's state: a its saved state, if any. */
public class x0_2 {
    public Saved a;

    public static class Saved {
        public final Values c = new Values();
    }

    public static class Values {
        public final Map<String, Object> values = new HashMap<>();

        public void d(Object value, String key) {
            values.put(key, value);
        }
    }
}
