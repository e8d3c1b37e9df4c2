// Stand-in for a minified class of Compose (a layout node's constructor and setters), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package i3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    /** Creates a layout node. */
    public static final Function0<Object> b = () -> new f_2.LayoutNode(null);

    /** Set a node's modifier (d), composition locals (e), measure policy (f) and composite key hash (g): nothing lays nodes out here. */
    public static final Function2<Object, Object, Unit> d = (node, value) -> Unit.INSTANCE;
    public static final Function2<Object, Object, Unit> e = (node, value) -> Unit.INSTANCE;
    public static final Function2<Object, Object, Unit> f = (node, value) -> Unit.INSTANCE;
    public static final Function2<Object, Object, Unit> g = (node, value) -> Unit.INSTANCE;

    private j_2() {
    }
}
