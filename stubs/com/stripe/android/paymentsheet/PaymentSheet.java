// Stand-in for the card payment sheet of the payment processor's Android SDK, which is not rebuilt
// here: it takes the payment request, shows no card form and charges nothing. The result comes
// from whoever plays the card holder (a test, through finish); until then the sheet stays open.
package com.stripe.android.paymentsheet;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.function.Consumer;

public final class PaymentSheet {

    /** The sheet that is open now, or null. */
    public static PaymentSheet current;

    private final Consumer<PaymentSheetResult> callback;
    public String clientSecret;
    public Configuration configuration;

    public PaymentSheet(Fragment fragment, Consumer<PaymentSheetResult> callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String clientSecret, Configuration configuration) {
        this.clientSecret = clientSecret;
        this.configuration = configuration;
        current = this;
    }

    /** Closes the open sheet with the card holder's outcome. */
    public void finish(PaymentSheetResult result) {
        if (current == this) current = null;
        callback.accept(result);
    }

    public static final class Configuration {
        public final String merchantDisplayName;
        public final String paymentIntent;
        public final String paymentName;
        public final long amount;
        public final List<String> order;

        public Configuration(String merchantDisplayName, String paymentIntent, String paymentName,
                long amount, List<String> order) {
            this.merchantDisplayName = merchantDisplayName;
            this.paymentIntent = paymentIntent;
            this.paymentName = paymentName;
            this.amount = amount;
            this.order = order;
        }
    }
}
