// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package xo;

/** Who a Link lookup is made for. */
public enum i3_2 {
    CUSTOMER_OBJECT
}
