// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package wn;

/** A lookup found no account. */
public class m0_2 {
}
