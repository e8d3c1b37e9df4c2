// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

/** A text that names the merchant. */
public class MerchantTextSpec extends FieldSpec {
    public MerchantTextSpec(Identifier identifier) {
        super(identifier);
    }

    public Object transform(String merchantName) {
        return new MerchantMandateElement(identifier, merchantName);
    }

    public Object transform(String merchantName, String displayName) {
        return new MerchantMandateElement(identifier, displayName != null ? displayName : merchantName);
    }
}
