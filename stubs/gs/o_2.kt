// Stand-in for a minified class of Compose (a text field's semantics), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

/** Sets a text field's semantics: its [errorMessage] when [isError]. Nothing reads semantics here. */
class o_2(@JvmField val errorMessage: String?, @JvmField val isError: Boolean) : (Any?) -> Unit {
    override fun invoke(semantics: Any?) {
    }
}
