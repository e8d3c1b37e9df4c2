// Stand-in for Compose's platform composition locals, under the name the app's code imports (Compose
// is a renderer and is not rebuilt). With no composition, a node reads a local's default: the view
// configuration with Android's default maximum fling velocity.
package platform

object PlatformLocals {
    class Local(@JvmField val defaultValue: () -> Any?)

    @JvmStatic
    val viewConfiguration: Local = Local {
        @Suppress("DEPRECATION")
        ViewConfiguration(android.view.ViewConfiguration.getMaximumFlingVelocity().toFloat())
    }
}
