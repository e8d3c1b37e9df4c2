// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package vu;

import ru.Descriptor;
import ru.ElementKind;
import uu.Format;

public final class NamingRules {
    private NamingRules() {
    }

    /** The naming strategy that applies to the descriptor's elements: none for enums. */
    public static Object check(Descriptor descriptor, Format format) {
        return descriptor.kind() == ElementKind.ENUM ? null : format.configuration.namingStrategy;
    }
}
