/*
 * Stand-in: kotlinx.coroutines' default dispatcher under the short name that the minified code
 * imports (app.concurrent.Dispatchers.DEFAULT).
 */
package app.concurrent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
