// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;
import elements.SectionFactory;
import elements.TextController;
import elements.TextElement;
import java.util.Map;

/** A one-line text field, prefilled from the initial values under its identifier. */
public class SimpleTextSpec extends FieldSpec {
    public SimpleTextSpec(Identifier identifier) {
        super(identifier);
    }

    public Object transform(Map<Identifier, String> initialValues) {
        return SectionFactory.single(new TextElement(identifier, new TextController(new SingleTextConfig(), initialValues.get(identifier), null, 4)), null);
    }
}
