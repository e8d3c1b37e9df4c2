/*
 * Stand-in: the coroutine builders that the minified code calls under the short name
 * coroutines.CoroutineLauncher (a scope from a context, and launch with the default-argument mask);
 * each hands on to kotlinx.coroutines. The block is a suspend (CoroutineScope) -> Unit, a Function2 at run time.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return scope(context);
    }

    /** Mask bit 1 leaves the context empty and bit 2 the start default, as in a default-argument call. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Runs block in context and hands its result to completion (kotlinx.coroutines' withContext). */
    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Object block, kotlin.coroutines.Continuation completion) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }

    /** Starts block at once in scope and returns its Deferred result (kotlinx.coroutines' async). */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Deferred<Object> startAsync(CoroutineScope scope, Object block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }
}
