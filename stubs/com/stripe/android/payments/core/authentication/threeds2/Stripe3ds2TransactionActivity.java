// Stand-in for the card payment SDK's 3-D Secure 2 transaction screen, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds nothing of its own: no transaction is
// run on it, so nothing counts as paid.
package com.stripe.android.payments.core.authentication.threeds2;

import androidx.appcompat.app.AppCompatActivity;

public class Stripe3ds2TransactionActivity extends AppCompatActivity {
}
