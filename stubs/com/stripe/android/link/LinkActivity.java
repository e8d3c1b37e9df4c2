// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine
// and app.flow2.SwitchingSuspendLambda use, and the bridge app.viewmodel2.CallbackDispatcher sends on.
package com.stripe.android.link;

import android.app.Activity;

public class LinkActivity extends Activity {
    /** The launcher of the Link screen's web flow; null until the activity sets it. */
    public g.i_2 F0;

    /** The launcher of the Link screens (for app.checkout.FunctionReferenceInvoker); null until the activity sets it. */
    public g.i_2 E0;

    /** The bridge to the Link web flow; null until the activity sets it. */
    public Bridge D0;

    /** Sends payloads to the Link web flow, which is not rebuilt: nothing receives them here. */
    public static class Bridge {
        public Object payload;

        public void send(app.parcel2.ParcelMessage message) {
        }
    }
}
