// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package vn;

import app.inject.Provider;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The Link screen's view model. */
public class z_2 {
    public final Component b = new Component();
    public final MutableSharedFlow<Object> z0 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /** Link is not rebuilt: this stand-in takes the call and does nothing with it. */
    public void p(boolean flag, xo.i1_2 result) {
    }

    public static final class Component {
        public Provider k0;
    }
}
