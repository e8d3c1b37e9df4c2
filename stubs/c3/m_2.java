// Stand-in for a minified class of Compose (PointerEvent), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package c3;

import java.util.List;

/** A pointer input event: a holds its changes (app.pointer.v_2), one per pointer. */
public class m_2 {
    public final List<?> a;

    public m_2(List<?> changes) {
        a = changes;
    }
}
