// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ar;

/** A reference to a method of receiver, by name. */
public class d_2 {
    public d_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
    }
}
