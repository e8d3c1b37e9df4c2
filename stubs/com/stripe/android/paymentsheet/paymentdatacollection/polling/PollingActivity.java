// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask and
// app.coroutine.SuspendTask2 use.
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import polling.PollingArgs;
import vq.PollingModel;

/** The screen that waits for a payment's status; K0 is its view model. */
public class PollingActivity extends ComponentActivity {
    public final Lazy<PollingModel> K0 = LazyKt.lazy(PollingModel::new);

    /** What the screen was started with: the intent's client secret and account. */
    public PollingArgs C() {
        return new PollingArgs(getIntent().getStringExtra("client_secret"),
                getIntent().getStringExtra("stripe_account_id"));
    }
}
