// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/**
 * A lazy list's state: [l] and [m] the modifiers that follow its layout, [n] the one that waits for it,
 * [o] what lies beyond its bounds, [p] its prefetching, [g] the source of its drag interactions.
 */
class u_2 {
    /** Holds the modifier [k]. */
    class ModifierHolder(@JvmField val k: j2.p_2)

    @JvmField val l: j2.p_2 = j2.m_2.a
    @JvmField val m: j2.p_2 = j2.m_2.a
    @JvmField val n = ModifierHolder(j2.m_2.a)
    @JvmField val o = Any()
    @JvmField val p = Any()
    @JvmField val g = Any()
}
