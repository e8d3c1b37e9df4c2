// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package ru;

import java.util.List;

/** Describes a serializable type: its kind and its elements' names and annotations. */
public interface Descriptor {
    ElementKind kind();

    int elementCount();

    String nameAt(int index);

    List<Object> annotationsAt(int index);
}
