/*
 * Stand-in: kotlinx.coroutines.flow.StateFlow under the short name that the minified code names
 * (hu.h1_2); only the member the code reads.
 */
package hu

interface h1_2<out T> : i_2<T> {
    val value: T
}
