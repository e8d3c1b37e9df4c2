// Stand-in: kotlinx.coroutines' Android main-thread dispatcher under the short name that the minified
// code names (fu.d_2); it is the served class.
package fu

typealias d_2 = kotlinx.coroutines.android.HandlerDispatcher
