/*
 * Stand-in: kotlinx.coroutines.Dispatchers under the short name that the minified code names
 * (eu.n0_2, its default dispatcher as a); the dispatcher is kotlinx.coroutines' own.
 */
package eu;

import kotlinx.coroutines.CoroutineDispatcher;

public final class n0_2 {
    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private n0_2() {
    }
}
