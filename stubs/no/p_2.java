// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package no;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A form's view model (the Link sign-up flow's, for app.signup.ui.UiHelpers): [w0] holds its state flow in a (its values are g_2). */
public class p_2 extends androidx.lifecycle.ViewModel {
    public final Holder w0 = new Holder();

    public static final class Holder {
        public final MutableStateFlow<Object> a = StateFlowKt.MutableStateFlow(new g_2(false));
    }
}
