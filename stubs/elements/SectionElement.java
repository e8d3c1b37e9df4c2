// Stand-in for the card payment SDK's form elements, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package elements;

import java.util.List;

/** A group of form elements under an optional title. */
public final class SectionElement {
    public final List<?> fields;
    public final Object title;

    public SectionElement(List<?> fields, Object title) {
        this.fields = fields;
        this.title = title;
    }
}
