// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package app.checkout;

/** Which row of the payment method list shows as selected. */
public interface SelectionRowState {
}
