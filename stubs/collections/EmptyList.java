/*
 * Stand-in: Kotlin's empty-list singleton (kotlin.collections.EmptyList, which Java can't reach)
 * under the short name that the minified code imports; it hands on to the JDK's empty list.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
