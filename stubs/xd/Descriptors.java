// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package xd;

import java.util.List;

import kotlin.jvm.functions.Function1;
import ru.BuildKind;
import ru.Descriptor;
import ru.ElementKind;
import tu.GeneratedLayout;

public final class Descriptors {
    private Descriptors() {
    }

    /** Collects the elements that a builder function adds. */
    public static final class Builder {
        final GeneratedLayout layout;

        Builder(GeneratedLayout layout) {
            this.layout = layout;
        }

        public void element(String name) {
            layout.addElement(name, false);
        }
    }

    /** Builds a descriptor of the given kind, with the elements that builder adds. */
    public static Descriptor build(String serialName, BuildKind kind, Descriptor[] typeParameters,
            Function1<Object, Object> builder) {
        final ElementKind elementKind = ElementKind.valueOf(kind.name());
        GeneratedLayout layout = new GeneratedLayout(serialName, 0) {
            @Override
            public ElementKind kind() {
                return elementKind;
            }
        };
        builder.invoke(new Builder(layout));
        return layout;
    }
}
