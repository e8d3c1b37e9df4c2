// Stand-in for a payment SDK's JSON model parser interface (payment services are not rebuilt),
// under the name the app's code implements.
package parsing

import org.json.JSONObject

interface JsonModelReader<T> {
    fun parse(json: JSONObject): T?
}
