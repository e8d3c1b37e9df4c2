// Stand-in for the payment SDK's lazy provider under the name the app's code names.
package provide

fun interface LazyProvider {
    fun get(): Any?
}
