// Stand-in for a class of kotlinx.serialization's JSON format (not on the class path) (the format's options), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package json

class JsonOptions {
    @JvmField
    var ignoreUnknownKeys: Boolean = false

    @JvmField
    var isLenient: Boolean = false

    @JvmField
    var encodeDefaults: Boolean = false
}
