// Stand-in for the card payment SDK's resolvable text, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package resolvable

/** A string resource with its format arguments, resolved when shown. */
class ResolvableString(@JvmField val resId: Int, @JvmField val args: Array<Any?>, @JvmField val transformations: List<*>)

object TextResolver {
    @JvmStatic
    fun resolve(resId: Int, args: Array<Any?>, transformations: List<*>): ResolvableString = ResolvableString(resId, args, transformations)

    /** [text] as a string, from the context the composition provides (for app.payment3.DropdownMenuItems). */
    @JvmStatic
    fun resolve(text: ResolvableString, composer: x1.o_2): String {
        val context = composer.j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as android.content.Context
        return context.getString(text.resId, *text.args)
    }
}
