// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// The filter of card brands a merchant accepts.
package uo;

public class u_2 {
}
