// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package oq;

/** A payment option that the customer selected. */
public class SelectedOption {
}
