// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// and app.dispatch2.ActionDispatcher use and does no payment work.
package com.stripe.android.googlepaylauncher;

import android.app.Activity;

public class GooglePayLauncherActivity extends Activity {
    private final rn.a0_2 viewModel = new rn.a0_2();

    public rn.a0_2 D() {
        return viewModel;
    }

    /** Sets the result (-1 is RESULT_OK) with the value in its extras, then finishes. */
    public void C(Object result) {
        android.content.Intent intent = new android.content.Intent();
        if (result instanceof android.os.Parcelable) {
            intent.putExtra("extra_activity_result", (android.os.Parcelable) result);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
