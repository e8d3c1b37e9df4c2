/*
 * Stand-in: kotlinx.coroutines.flow.Flow under the short name that the minified code names
 * (hu.i_2, collect as a); only the member the code calls.
 */
package hu

interface i_2<out T> {
    suspend fun a(collector: j_2<T>)
}
