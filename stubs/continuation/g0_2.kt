// Stand-in for a minified class of Compose (Surface), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

object g0_2 {
    /** A surface of [color] around [content]. Nothing is drawn here; the content is composed. */
    @JvmStatic
    fun b(
        modifier: j2.p_2, color: Long, contentColor: Long, shadow: Int, border: Any?, content: f2.f_2,
        composer: x1.o_2, changed: Int
    ) {
        content.invoke(composer, 6)
    }
}
