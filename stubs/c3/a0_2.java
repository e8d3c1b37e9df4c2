// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package c3;

/** A pointer-input scope. */
public interface a0_2 {
}
