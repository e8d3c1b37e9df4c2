// Stand-in for a minified callback of androidx DataStore, under the name the app's code names
// (DataStore is not served in this form): what runs when a producer completes, whatever the cause.
package app.dispatch6

fun interface ErrorReporter {
    fun report()
}
