// Stand-in for a minified class of Compose's platform UI (the view configuration), under the name the app's
// code names (Compose is a renderer and not on the class path; the renderer hands it in). It holds only
// the members app.signup.ui.UiHelpers uses.
package j3

/** The window's view configuration: [g] the touch slop, in pixels. */
interface n2_2 {
    fun g(): Float
}
