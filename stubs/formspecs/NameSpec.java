// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;

public final class NameSpec extends FieldSpec {
    public final SimpleTextSpec field;

    public NameSpec() {
        this(new Identifier("name"));
    }

    public NameSpec(Identifier identifier) {
        super(identifier);
        field = new SimpleTextSpec(identifier);
    }
}
