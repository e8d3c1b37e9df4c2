// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package i2;

/** An entry carrying a key (a). */
public class a_2 {
    public final Object first;
    public final Object a;

    public a_2(Object first, Object a) {
        this.first = first;
        this.a = a;
    }
}
