// Stand-in for a minified class of Compose (modifier helpers: semantics, materialize), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package j2

object a_2 {
    /** [modifier] with the semantics that [properties] sets; nothing reads semantics here, so it stays as is. */
    @JvmStatic
    fun a(modifier: p_2, properties: Any?): p_2 = modifier

    /** [modifier] with its composed elements resolved; none needs resolving here (no modifier is the empty one). */
    @JvmStatic
    fun c(modifier: p_2?, composer: androidx.compose.runtime.Composer): p_2 = modifier ?: m_2.a

    /** The same for a modifier built by the first commit's own Compose pieces (ui.ModifierChain, for app.signup.ui.UiHelpers). */
    @JvmStatic
    fun c(modifier: ui.ModifierChain?, composer: androidx.compose.runtime.Composer): ui.ModifierChain = modifier ?: m_2.a
}
