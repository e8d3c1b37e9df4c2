// Stand-in for a minified lambda under the name the app's code names: kind 0 is the identity, the
// key by which app.user.ActionDispatcher's date list is made distinct.
package ha

class e_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
