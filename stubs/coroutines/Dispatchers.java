/*
 * Stand-in: the background dispatcher under the short name that the minified code imports
 * (coroutines.Dispatchers.background); it is kotlinx.coroutines' default dispatcher.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
