// Stand-in for the card payment SDK's primary button (the payment processor's SDK is not rebuilt):
// only the static value app.screens.ActionClickListener2 reads before the button's click runs.
package com.stripe.android.paymentsheet.ui;

public final class PrimaryButton {
    public static int y0;

    private PrimaryButton() {
    }
}
