/*
 * Stand-in: kotlinx.coroutines.Job's context key under the short name that the minified code names
 * (eu.y_2, the key as b); the key is kotlinx.coroutines' own.
 */
package eu;

import kotlinx.coroutines.Job;

public final class y_2 {
    public static final Job.Key b = Job.Key;

    private y_2() {
    }
}
