// Stand-in for the card payment SDK's 3-D Secure 2 transaction screen, under the name the app's code
// names (the payment processor's SDK is not rebuilt). No transaction is run on it, so nothing counts as
// paid; C hands a finished flow's result back to the caller.
package com.stripe.android.payments.core.authentication.threeds2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import outcome.FlowResult;

public class Stripe3ds2TransactionActivity extends AppCompatActivity {
    /** Returns the flow's result to the screen that started this one and closes. */
    public void C(FlowResult result) {
        setResult(RESULT_OK, new Intent().putExtras(result.toBundle()));
        finish();
    }
}
