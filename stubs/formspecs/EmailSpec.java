// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

public final class EmailSpec extends SimpleTextSpec {
    public EmailSpec() {
        this(new Identifier("email"));
    }

    public EmailSpec(Identifier identifier) {
        super(identifier);
    }
}
