// Stand-in for the camera SDK's request-method names (its method enum is kept as numbers 1-5 in
// the code); only what lens.model.HttpRequest uses.
package session

/** The name of the request method numbered as HeaderUtils.buildRequest numbers them. */
fun toReadableString(method: Int): String = when (method) {
    1 -> "GET"
    2 -> "POST"
    3 -> "PUT"
    4 -> "DELETE"
    5 -> "PATCH"
    else -> "null"
}
