// Stand-in: kotlinx.coroutines' TimeoutCancellationException under the short name that the minified code
// names (eu.c2_2); it hands on to the served class.
package eu

typealias c2_2 = kotlinx.coroutines.TimeoutCancellationException
