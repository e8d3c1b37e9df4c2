// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine
// and app.cinema.CouponsLazyInitializer use.
package sr;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class f_2 {
    public final State c = new State();

    /** The challenge's result: what the last action of the screen ended in. */
    public final androidx.lifecycle.MutableLiveData<Object> t0 = new androidx.lifecycle.MutableLiveData<>();

    /** Handles the screen's actions. */
    public final pr.j_2 b;

    public f_2(pr.j_2 b) {
        this.b = b;
    }

    public static final class State {
        public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(null);
    }
}
