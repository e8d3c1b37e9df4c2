// Stand-in for the card payment SDK's form elements, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package elements;

import java.util.Collections;
import java.util.List;

public final class SectionFactory {
    private SectionFactory() {
    }

    public static SectionElement single(Object element, Object title) {
        return new SectionElement(Collections.singletonList(element), title);
    }

    public static SectionElement multi(List<?> elements, Object title) {
        return new SectionElement(elements, title);
    }
}
