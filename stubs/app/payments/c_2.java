// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 screens, under the name the
// app's code names (the payment processor's SDK is not rebuilt): the action a challenge button
// submits, with only the instance app.dispatch2.ActionClickListener sends.
package app.payments;

public final class c_2 {
    /** The action of the challenge screen's button. */
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
