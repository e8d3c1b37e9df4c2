// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package app.compose3;

public class d1_2 {
}
