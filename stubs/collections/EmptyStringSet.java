/*
 * Stand-in: Kotlin's empty-set singleton (kotlin.collections.EmptySet, which Java can't reach)
 * under the short name that the minified code imports; like Kotlin's, it equals any empty set.
 */
package collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyStringSet extends AbstractSet<Object> {
    public static final EmptyStringSet INSTANCE = new EmptyStringSet();

    private EmptyStringSet() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
