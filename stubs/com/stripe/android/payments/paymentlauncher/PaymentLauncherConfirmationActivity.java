// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package com.stripe.android.payments.paymentlauncher;

import android.app.Activity;

public class PaymentLauncherConfirmationActivity extends Activity {
    /** Sets the result (-1 is RESULT_OK) with the value in its extras, then finishes. */
    public void C(Object result) {
        android.content.Intent intent = new android.content.Intent();
        if (result instanceof android.os.Parcelable) {
            intent.putExtra("extra_activity_result", (android.os.Parcelable) result);
        } else if (result instanceof java.io.Serializable) {
            intent.putExtra("extra_activity_result", (java.io.Serializable) result);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
