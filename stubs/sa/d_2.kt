// Stand-in for a minified list item of an embedded SDK, under the name the app's code names (not
// served in this form): [a] gives its name.
package sa

class d_2(private val name: String?) {
    fun a(): String? = name
}
