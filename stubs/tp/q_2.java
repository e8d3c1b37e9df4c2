// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only the type that app.payment3.FunctionDispatcher names.
package tp;

/** What the manage screen starts with. */
public class q_2 {
}
