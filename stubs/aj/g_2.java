// Stand-in for a minified class of a library, under the name the app's code names (the library is
// not served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package aj;

public class g_2 {
}
