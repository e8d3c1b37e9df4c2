// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** A text field of the SDK's forms. */
public class StripeEditText extends TextInputEditText {
    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
