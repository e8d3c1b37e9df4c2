// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members profile.TextChangeWatcher uses and does
// no payment work.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The bank account number field of the SDK's BECS debit form. */
public class BecsDebitAccountNumberEditText extends StripeEditText {
    public BecsDebitAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
