// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

public final class SepaMandateSpec extends FieldSpec {
    public final MerchantTextSpec mandate;

    public SepaMandateSpec() {
        this(new Identifier("sepa_mandate"));
    }

    public SepaMandateSpec(Identifier identifier) {
        super(identifier);
        mandate = new MerchantTextSpec(identifier);
    }
}
