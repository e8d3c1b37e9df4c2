// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

public final class MerchantMandateElement {
    public final Identifier identifier;
    public final String merchantName;

    public MerchantMandateElement(Identifier identifier, String merchantName) {
        this.identifier = identifier;
        this.merchantName = merchantName;
    }
}
