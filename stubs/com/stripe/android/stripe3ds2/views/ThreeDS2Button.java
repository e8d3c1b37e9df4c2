// Stand-in for a view of the card payment SDK's 3-D Secure 2 screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt): a plain button, as app.dispatch2.ActionClickListener
// uses it.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class ThreeDS2Button extends AppCompatButton {
    public ThreeDS2Button(Context context) {
        super(context);
    }

    public ThreeDS2Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
