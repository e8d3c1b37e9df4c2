// Stand-in for a minified class of Compose (the empty Modifier), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package j2

/** The empty modifier ([a]). */
class m_2 private constructor() : p_2 {
    companion object {
        @JvmField
        val a: p_2 = m_2()
    }
}
