// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package vq;

/** Polls a payment's status; handleFailure marks the payment failed. */
public class PollingModel {
    public PaymentStatus status = PaymentStatus.Active;

    public void handleFailure() {
        status = PaymentStatus.Failed;
    }
}
