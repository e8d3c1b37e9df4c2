/*
 * Stand-in: kotlin.coroutines.EmptyCoroutineContext under the short name that the minified code names
 * (gt.j_2, the context as a); it is the served object.
 */
package gt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
