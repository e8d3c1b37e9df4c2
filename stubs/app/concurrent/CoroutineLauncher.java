/*
 * Stand-in: kotlinx.coroutines' launch builder under the short name app.concurrent.CoroutineLauncher
 * that the minified code imports; it hands on to coroutines.CoroutineLauncher.
 */
package app.concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Mask bit 1 leaves the context empty, as in a default-argument call. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return coroutines.CoroutineLauncher.launch(scope, context, block, mask);
    }
}
