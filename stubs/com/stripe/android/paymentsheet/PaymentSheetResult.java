// Stand-in for the payment sheet's result of the payment processor's Android SDK (not rebuilt).
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult implements java.io.Serializable {

    public static final class Completed extends PaymentSheetResult {
    }

    public static final class Canceled extends PaymentSheetResult {
    }

    public static final class Failed extends PaymentSheetResult {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
