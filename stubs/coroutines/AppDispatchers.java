/*
 * Stand-in: the IO dispatcher under the short name that the minified code imports
 * (coroutines.AppDispatchers.IO); it is kotlinx.coroutines' own.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private AppDispatchers() {
    }
}
