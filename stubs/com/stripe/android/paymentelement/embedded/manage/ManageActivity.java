// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package com.stripe.android.paymentelement.embedded.manage;

import android.app.Activity;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ManageActivity extends Activity {
    private final ViewModel viewModel = new ViewModel();

    public ViewModel E() {
        return viewModel;
    }

    public static final class ViewModel {
        public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(null);
    }
}
