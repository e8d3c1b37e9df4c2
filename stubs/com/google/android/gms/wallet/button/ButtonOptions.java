// Stand-in for Play services' pay button (the wallet part of Play services is not served in this form and
// the payment service is not rebuilt), under the names the app's code names. Only what
// app.payment3.PayButtonFactory uses.
package com.google.android.gms.wallet.button;

/** How the pay button looks: a its theme, b its type, c its corner radius, d the allowed payment methods (JSON). */
public final class ButtonOptions {
    public int a;
    public int b;
    public int c;
    public String d;

    /** A builder whose options (b) start empty. */
    public static Builder l() {
        return new Builder();
    }

    public static final class Builder {
        public final ButtonOptions b = new ButtonOptions();
    }
}
