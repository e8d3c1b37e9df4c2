// Stand-in for a minified class of Compose (BoxScope), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package androidx.compose.foundation.layout

/** The scope of a box's content ([a]). */
class b_2 private constructor() {
    /** A modifier that aligns its element by [alignment] inside the box (for app.signup.ui.UiHelpers); there is no layout here to align, so it is the empty one. */
    @Suppress("UNUSED_PARAMETER")
    fun a(alignment: j2.c_2): j2.p_2 = j2.m_2.a

    companion object {
        @JvmField
        val a = b_2()
    }
}
