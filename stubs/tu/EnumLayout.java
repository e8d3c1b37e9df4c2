// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package tu;

import ru.ElementKind;

/** The descriptor of an enum: one element per constant. */
public class EnumLayout extends GeneratedLayout {
    public EnumLayout(String serialName, int count) {
        super(serialName, count);
    }

    @Override
    public ElementKind kind() {
        return ElementKind.ENUM;
    }
}
