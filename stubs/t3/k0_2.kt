// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

/** Which characters a rectangle takes in when a text range is read from it ([b] is the one UiHelpers asks for). */
class k0_2 private constructor() {
    companion object {
        @JvmField
        val b = k0_2()
    }
}
