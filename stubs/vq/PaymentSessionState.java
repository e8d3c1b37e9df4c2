// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package vq;

/** The polled state of a payment: its status. */
public class PaymentSessionState {
    public final PaymentStatus status;

    public PaymentSessionState(PaymentStatus status) {
        this.status = status;
    }
}
