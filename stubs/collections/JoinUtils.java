/*
 * Stand-in: the Kotlin standard library's joinToString with its default arguments, under the short
 * name that the minified code imports; it hands on to kotlin.collections.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class JoinUtils {
    private JoinUtils() {
    }

    /**
     * The elements joined as Kotlin's joinToString does. Set bits of mask take the default for the
     * argument: 1 separator (", "), 2 prefix (""), 4 postfix (""), 32 transform (toString).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
