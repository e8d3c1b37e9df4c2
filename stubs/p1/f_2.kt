// Stand-in for a minified class of Compose's shapes, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package p1

/** The usual shapes: [a] the circle. */
object f_2 {
    @JvmField
    val a: graphics.CardLevel = object : graphics.CardLevel {
        override fun toString(): String = "CircleShape"
    }
}
