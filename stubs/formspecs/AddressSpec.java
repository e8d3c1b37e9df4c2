// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

import elements.Identifier;
import elements.SectionFactory;
import elements.TextController;
import elements.TextElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The billing address: one text field per address line, prefilled from the initial values. */
public final class AddressSpec extends FieldSpec {
    private static final String[] LINES = {"line1", "line2", "city", "postal_code", "state", "country"};

    public AddressSpec() {
        this(new Identifier("address"));
    }

    public AddressSpec(Identifier identifier) {
        super(identifier);
    }

    public List<Object> transform(Map<Identifier, String> initialValues, Object billingDetails, Object addressConfig) {
        List<Object> fields = new ArrayList<>();
        for (String line : LINES) {
            Identifier id = new Identifier("address[" + line + "]");
            fields.add(new TextElement(id, new TextController(new SingleTextConfig(), initialValues.get(id), null, 4)));
        }
        return Collections.singletonList(SectionFactory.multi(fields, null));
    }
}
