// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package s1;

/** The host of a text input session. */
public class m_2 {
}
