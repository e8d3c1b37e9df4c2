// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package com.stripe.android.financialconnections.lite;

import android.app.Activity;
import android.webkit.WebView;
public class FinancialConnectionsSheetLiteActivity extends Activity {
    /** The web view that shows the authorisation flow. */
    public WebView C0;

    /** The sheet's view model, made on first use (for app.stripe.PaymentWebViewClient); null until the activity sets it. */
    public kotlin.Lazy<Object> E0;
}
