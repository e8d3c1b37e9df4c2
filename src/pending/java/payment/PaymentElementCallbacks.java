/*
 * Wraps a single createIntentCallback as a value object whose equality and hash depend on that
 * callback alone. The callback must be non-null, because hashCode and equals call methods on it.
 */
package payment;

import app.stripe.CreateIntentCallback;

public final class PaymentElementCallbacks {

    public final CreateIntentCallback createIntentCallback;

    public PaymentElementCallbacks(CreateIntentCallback createIntentCallback) {
        this.createIntentCallback = createIntentCallback;
    }

    @Override
    public final String toString() {
        // Every other callback name is printed as the constant null, since this class stores only
        // the one callback.
        return "PaymentElementCallbacks(createIntentCallback=" + this.createIntentCallback + ", createIntentWithConfirmationTokenCallback=null, confirmCustomPaymentMethodCallback=null, externalPaymentMethodConfirmHandler=null, analyticEventCallback=null, rowSelectionCallback=null, shopPayHandlers=null, preparePaymentMethodHandler=null)";
    }

    @Override
    public final int hashCode() {
        // Equal callbacks give equal hashes; the multiplication can overflow, but int overflow
        // wraps, so the result stays consistent.
        return this.createIntentCallback.hashCode() * 1742810335;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance matches at once; otherwise only another PaymentElementCallbacks with
        // an equal callback matches.
        if (this != other) {
            if (other instanceof PaymentElementCallbacks) {
                PaymentElementCallbacks otherCallbacks = (PaymentElementCallbacks) other;
                if (this.createIntentCallback.equals(otherCallbacks.createIntentCallback)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
