/*
 * Stand-in: the kotlinx.coroutines builders that the minified code calls under the short name
 * eu.e0_2 (w: launch with the default-argument mask, b: a scope from a context, i: delay); each
 * hands on to kotlinx.coroutines. The block is a suspend (CoroutineScope) -> Unit, a Function2 at run time.
 */
package eu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

public final class e0_2 {
    private e0_2() {
    }

    /** Mask bit 1 leaves the context empty and bit 2 the start default, as in a default-argument call. */
    @SuppressWarnings("unchecked")
    public static Job w(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, (Function2) block);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** withContext: runs the block (a suspend (CoroutineScope) -> T) in [context]. */
    @SuppressWarnings("unchecked")
    public static Object G(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    @SuppressWarnings("unchecked")
    public static Object i(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
