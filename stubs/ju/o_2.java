/*
 * Stand-in: kotlinx.coroutines' default scheduler under the short name that the minified code names
 * (ju.o_2, the dispatcher as a); it is Dispatchers.Default itself.
 */
package ju;

import kotlinx.coroutines.CoroutineDispatcher;

public final class o_2 {
    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private o_2() {
    }
}
