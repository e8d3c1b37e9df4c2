// Stand-in for a minified class of Sentry's session replay (not on the class path), under the name
// the app's code names: the task that finalizes the replay left by the previous run.
package dg

fun interface y_2 : Runnable
