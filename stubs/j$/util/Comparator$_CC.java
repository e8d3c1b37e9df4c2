// Stand-in for the desugared-JDK companion that Android's D8 names j$.util.Comparator$-CC: the default
// methods of java.util.Comparator, for comparators that override them and hand on here.
package j$.util;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    /**
     * No null check is made on other here, unlike java.util.Comparator.thenComparing, which throws
     * NullPointerException at once; here a null other fails only when first returns 0.
     */
    public static Comparator $default$thenComparing(Comparator first, Comparator other) {
        return (a, b) -> {
            int result = first.compare(a, b);
            return result != 0 ? result : other.compare(a, b);
        };
    }

    public static Comparator $default$thenComparing(Comparator first, Function key, Comparator keyComparator) {
        return $default$thenComparing(first, Comparator.comparing(key, keyComparator));
    }

    public static Comparator $default$thenComparing(Comparator first, Function key) {
        return $default$thenComparing(first, Comparator.comparing(key));
    }

    public static Comparator $default$thenComparingInt(Comparator first, ToIntFunction key) {
        return $default$thenComparing(first, Comparator.comparingInt(key));
    }

    public static Comparator $default$thenComparingLong(Comparator first, ToLongFunction key) {
        return $default$thenComparing(first, Comparator.comparingLong(key));
    }

    public static Comparator $default$thenComparingDouble(Comparator first, ToDoubleFunction key) {
        return $default$thenComparing(first, Comparator.comparingDouble(key));
    }
}
