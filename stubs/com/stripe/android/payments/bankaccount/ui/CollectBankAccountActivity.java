// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher and app.paymentsheet.ActionCoroutine use and
// does no payment work.
package com.stripe.android.payments.bankaccount.ui;

import android.app.Activity;

public class CollectBankAccountActivity extends Activity {
    /** The bank account connections launcher. */
    public final Launcher J0 = new Launcher();

    /** The bank account view model, made on first use. */
    public final kotlin.Lazy<Object> K0 = kotlin.LazyKt.lazy(app.bankaccount.CollectBankAccountViewModel::new);

    /** The connections sheet is not rebuilt: presenting keeps the request and shows nothing. */
    public static final class Launcher {
        public Object config;
        public Object extras;

        public void present(Object config, Object extras) {
            this.config = config;
            this.extras = extras;
        }
    }
}
