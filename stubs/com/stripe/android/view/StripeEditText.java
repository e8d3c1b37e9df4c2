// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask and
// profile.TextChangeWatcher use.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** A text field of the SDK's forms. */
public class StripeEditText extends TextInputEditText {
    /** Told of the field's text after each change, when set. */
    public AfterTextChangedListener t0;

    private boolean shouldShowError;

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the field as showing an error or not. */
    public void setShouldShowError(boolean shouldShowError) {
        this.shouldShowError = shouldShowError;
    }

    /** A listener of the field's text, called with the text after it changed. */
    public interface AfterTextChangedListener {
        void a(String text);
    }
}
