// Stand-in for the Kotlin standard library's empty map object (kotlin.collections.EmptyMap), under the
// minified name the code reads: a is the shared empty, read-only map that emptyMap() gives.
package dt;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class v_2 {
    public static final Map<Object, Object> a = MapsKt.emptyMap();

    private v_2() {
    }
}
