// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.SuspendTask uses and does no
// payment work.
package checkout;

/** How a Shop Pay session ended; kept in the result the activity finishes with. */
public class ShopPayResult implements java.io.Serializable {
}
