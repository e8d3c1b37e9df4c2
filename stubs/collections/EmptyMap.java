/*
 * Stand-in: Kotlin's empty-map singleton (kotlin.collections.EmptyMap, which Java can't reach)
 * under the short name that the minified code imports; it hands on to the JDK's empty map.
 */
package collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
