// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package tu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.Descriptor;
import ru.ElementKind;

/** A descriptor whose elements are added one by one, in order. */
public class GeneratedLayout implements Descriptor {
    public final String serialName;
    private final List<String> names;
    private final List<List<Object>> annotations;
    private final List<Boolean> optional;

    public GeneratedLayout(String serialName, int count) {
        this.serialName = serialName;
        names = new ArrayList<>(count);
        annotations = new ArrayList<>(count);
        optional = new ArrayList<>(count);
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
        annotations.add(new ArrayList<>());
        optional.add(isOptional);
    }

    @Override
    public ElementKind kind() {
        return ElementKind.CLASS;
    }

    @Override
    public int elementCount() {
        return names.size();
    }

    @Override
    public String nameAt(int index) {
        return names.get(index);
    }

    @Override
    public List<Object> annotationsAt(int index) {
        return Collections.unmodifiableList(annotations.get(index));
    }

    @Override
    public String toString() {
        return serialName + names;
    }
}
