// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask and
// app.checkout.PaymentFlowDispatcher use and does no payment work.
package cr;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;

/** The sheet's view model: G0 edits saved payment methods, s0 moves between screens. */
public class c_2 {
    public app.payment4.w4 G0 = new app.payment4.w4();
    public Object v0;
    public final Navigation s0 = new Navigation();
    public final Flags z0 = new Flags();

    /** Flags kept by payment method code; a sets one. */
    public static final class Flags {
        public final java.util.Map<Object, Boolean> values = new java.util.HashMap<>();

        public void a(Object code, boolean value) {
            values.put(code, value);
        }
    }

    public static final class Navigation {
        public CoroutineScope a;
        public final AtomicBoolean e = new AtomicBoolean();
        /** Carries the screens navigated to. */
        public final kotlinx.coroutines.flow.MutableSharedFlow<Object> g =
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }
}
