/*
 * Stand-in: kotlinx.coroutines.flow.MutableStateFlow under the short name that the minified code
 * names (hu.j1_2); only the member the code uses.
 */
package hu

interface j1_2<T> : h1_2<T> {
    override var value: T
}
