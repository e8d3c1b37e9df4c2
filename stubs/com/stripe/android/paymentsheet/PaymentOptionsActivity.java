// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package com.stripe.android.paymentsheet;

import android.app.Activity;
import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class PaymentOptionsActivity extends Activity {
    private final ViewModel viewModel = new ViewModel();

    public ViewModel C() {
        return viewModel;
    }
    /** The sheet's view model; s0.f holds the resources it closes when the activity finishes. */
    public static final class ViewModel {
        public final Resources s0 = new Resources();
        /** Carries the sheet's close requests, collected while the activity shows. */
        public final kotlinx.coroutines.flow.MutableSharedFlow<Object> N0 =
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }

    public static final class Resources {
        public final MutableStateFlow<Object> f = StateFlowKt.MutableStateFlow(new ArrayList<>());
    }
}
