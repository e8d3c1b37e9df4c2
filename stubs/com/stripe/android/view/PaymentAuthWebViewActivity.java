// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package com.stripe.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
public class PaymentAuthWebViewActivity extends Activity {
    private Binding binding;

    /** The view binding; b is the progress bar. */
    public Binding E() {
        if (binding == null) {
            binding = new Binding(new ProgressBar(this));
        }
        return binding;
    }

    public static final class Binding {
        public final View b;

        public Binding(View b) {
            this.b = b;
        }
    }
}
