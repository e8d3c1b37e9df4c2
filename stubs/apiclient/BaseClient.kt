// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package apiclient

/** A client connected to a Play services service; [getService] gives its proxy. */
open class BaseClient(private val service: Any?) {
    fun getService(): Any? = service
}
