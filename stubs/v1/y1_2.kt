// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

object y1_2 {
    /** An icon drawn by [painter] in [tint]; there is no window here to draw it in. */
    @JvmStatic
    fun a(painter: v2.a_2, description: String?, modifier: j2.p_2?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }
}
