// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.selection;

/** A payment method selected in the sheet; its code is the API code of its type. */
public abstract class PaymentMethodState {
    private final String code;

    protected PaymentMethodState(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    /** The mandate text shown under the form for this method, or null when it needs none. */
    public String mandateText(String merchantName, boolean isSetupFlow) {
        return null;
    }
}
