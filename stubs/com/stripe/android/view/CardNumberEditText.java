// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). app.cinema.CouponsLazyInitializer only casts to it and hands it on;
// it does no payment work.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The card number field of the SDK's card form. */
public class CardNumberEditText extends StripeEditText {
    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
