// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

object r4_2 {
    /** A text in [color] and [style]; there is no window here to draw it in. */
    @JvmStatic
    fun b(
        text: String, modifier: j2.p_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: x1.o_2, changed: Int, changed1: Int, defaults: Int
    ) {
    }
}
