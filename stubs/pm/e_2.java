// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// Is told the outcome of an analytics request.
package pm;

public interface e_2 {
}
