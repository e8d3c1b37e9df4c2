// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

/** One field of a payment method's form. */
public abstract class FieldSpec {
    public final Identifier identifier;

    protected FieldSpec(Identifier identifier) {
        this.identifier = identifier;
    }
}
