// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher and app.paymentsheet.ActionCoroutine use and
// does no payment work.
package com.stripe.android.attestation;

import android.app.Activity;

public class AttestationActivity extends Activity {
    /** The attestation view model, made on first use. */
    public final kotlin.Lazy<Object> J0 = kotlin.LazyKt.lazy(app.attestation.AttestationViewModel::new);
}
