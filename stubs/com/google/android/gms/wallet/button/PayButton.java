// Stand-in for Play services' pay button (the wallet part of Play services is not served in this form and
// the payment service is not rebuilt), under the names the app's code names. Only what
// app.payment3.PayButtonFactory uses.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The pay button: b holds its options, c the view that draws it (Play services makes it; without
 * them, a(...) puts a plain button there). A tap on that view goes to the listener set on this one.
 */
public class PayButton extends FrameLayout implements View.OnClickListener {
    public final Delegate b = new Delegate();
    public View c;
    private View.OnClickListener listener;

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a plain button in place of the one Play services would draw, for these options. */
    public void a(ButtonOptions options) {
        removeAllViews();
        Button fallback = new Button(getContext());
        fallback.setText("Pay");
        fallback.setOnClickListener(this);
        c = fallback;
        addView(fallback);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(this);
        }
    }

    /** What the button is made from: b its options. */
    public static final class Delegate {
        public final ButtonOptions b = new ButtonOptions();
    }
}
