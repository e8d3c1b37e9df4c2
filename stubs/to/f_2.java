// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// An element of a payment form.
package to;

public class f_2 {
}
