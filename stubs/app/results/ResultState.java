// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.payment3.FunctionDispatcher and app.checkout.FunctionReferenceInvoker use.
package app.results;

import java.util.Collections;
import java.util.List;

/** The state of a result screen: its entries, each enabled or not and ready or not. */
public class ResultState {
    private final List<Entry> entries;

    public ResultState() {
        this(Collections.<Entry>emptyList());
    }

    public ResultState(List<Entry> entries) {
        this.entries = entries;
    }

    /** Whether the entry at index is enabled. */
    public boolean isEnabled(int index) {
        return entries.get(index).enabled;
    }

    /** The entry at index. */
    public Entry get(int index) {
        return entries.get(index);
    }

    /** One entry of the result. */
    public static final class Entry {
        private final boolean enabled;
        private final boolean ready;

        public Entry(boolean enabled, boolean ready) {
            this.enabled = enabled;
            this.ready = ready;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
