// Stand-in for a class of kotlinx.serialization's JSON format (a JSON value; not on the class path),
// under the name the app's code names. It holds only what dispatch.SelectorFunction uses: its
// toString is the value's JSON text.
package json

interface JsonNode
