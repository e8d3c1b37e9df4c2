// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work; app.cinema.ui.CallbackDispatcher's back handling uses the web view and C().
package com.stripe.android.view;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
public class PaymentAuthWebViewActivity extends Activity {
    private Binding binding;

    /** Leaves the authentication screen: the payment step is reported as cancelled. */
    public void C() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The view binding; b is the progress bar, d the page's web view. */
    public Binding E() {
        if (binding == null) {
            binding = new Binding(new ProgressBar(this), new WebView(this));
        }
        return binding;
    }

    public static final class Binding {
        public final View b;

        public final WebView d;

        public Binding(View b) {
            this(b, null);
        }

        public Binding(View b, WebView d) {
            this.b = b;
            this.d = d;
        }
    }
}
