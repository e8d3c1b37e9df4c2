// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package sr;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class f_2 {
    public final State c = new State();

    public static final class State {
        public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(null);
    }
}
