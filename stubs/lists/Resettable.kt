// Stand-in for a minified callback, under the name the app's code names. Only what
// app.service2.ServiceHelper uses.
package lists

/** Empties what it is handed. */
interface Resettable {
    fun reset(collection: Any?)
}
