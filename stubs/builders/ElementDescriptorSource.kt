// Stand-in for a class of kotlinx.serialization's JSON format (not on the class path) (gives the descriptor of one JSON element kind), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package builders

/** Kinds 4 to 8: JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray; the descriptor is its serial name. */
class ElementDescriptorSource(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> "kotlinx.serialization.json.JsonPrimitive"
        5 -> "kotlinx.serialization.json.JsonNull"
        6 -> "kotlinx.serialization.json.JsonLiteral"
        7 -> "kotlinx.serialization.json.JsonObject"
        8 -> "kotlinx.serialization.json.JsonArray"
        else -> throw IllegalArgumentException("kind $kind")
    }
}
