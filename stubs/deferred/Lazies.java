/*
 * Stand-in for a minified library helper under the name the code uses: a value made on first use,
 * handing on to kotlin.LazyKt.
 */
package deferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
