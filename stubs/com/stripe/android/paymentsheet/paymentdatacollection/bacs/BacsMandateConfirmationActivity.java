// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

import android.app.Activity;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class BacsMandateConfirmationActivity extends Activity {
    private final ViewModel viewModel = new ViewModel();

    public ViewModel C() {
        return viewModel;
    }

    public static final class ViewModel {
        public final MutableStateFlow<Object> c = StateFlowKt.MutableStateFlow(null);

        /** Takes the mandate screen's action; it is published on c for the activity to act on. */
        public void onAction(Object action) {
            c.setValue(action);
        }
    }
}
