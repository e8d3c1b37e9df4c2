// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package x1;

/** A value holder that can be changed. */
public class w0_2<T> {
    public T value;

    public w0_2(T value) {
        this.value = value;
    }
}
