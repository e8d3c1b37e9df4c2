// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

import android.app.Activity;
import kotlin.Lazy;

public class CvcRecollectionActivity extends Activity {
    /** The screen's view model, set by whoever builds the screen. */
    public Lazy<Object> J0;
}
