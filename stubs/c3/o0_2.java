// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package c3;

/** A pointer-input node: runs a gesture block. */
public interface o0_2 {
    Object y0(Object block);
}
