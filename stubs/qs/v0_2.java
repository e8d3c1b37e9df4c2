// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): an entry of a payment form, with only b(), the value it
// carries, which app.dispatch2.ActionClickListener reads.
package qs;

public final class v0_2 {
    private final Object value;

    public v0_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
