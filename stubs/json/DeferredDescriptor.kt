// Stand-in for a class of kotlinx.serialization's JSON format (not on the class path) (a descriptor made on first use), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package json

class DeferredDescriptor(private val source: () -> Any?) {
    /** The descriptor, made the first time it is asked for. */
    val descriptor: Any? by lazy(source)
}
