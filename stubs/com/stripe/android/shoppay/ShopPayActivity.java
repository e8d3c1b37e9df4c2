// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package com.stripe.android.shoppay;

import android.app.Activity;

public class ShopPayActivity extends Activity {
    /** Ends the activity with [result] as its result (for app.dispatch2.SuspendTask). */
    public void finishWithResult(checkout.ShopPayResult result) {
        setResult(RESULT_OK, new android.content.Intent().putExtra("shop_pay_result", result));
        finish();
    }
}
