// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the state a payment form's entry is chosen into, with only
// p(), which app.dispatch2.ActionClickListener calls with the tapped entry's value.
package qs;

public final class w0_2 {
    /** The value chosen last; null until one is chosen. */
    public Object selected;

    public void p(Object value) {
        selected = value;
    }
}
