// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package j3

import android.content.res.Resources

/** The density in scope ([h]): the system display's unless one is provided. */
object j1_2 {
    @JvmField
    val h = x1.CompositionLocal { f4.c_2.of(Resources.getSystem().displayMetrics.density) }

    /** The graphics context ([g]), the inspection mode ([v]: off), the layout direction ([n]: left to right),
     * the focus manager ([i]) and the keyboard controller ([p]); none is provided here (for app.signup.ui.UiHelpers). */
    @JvmField
    val g = x1.CompositionLocal { null }

    @JvmField
    val v = x1.CompositionLocal { false }

    @JvmField
    val n = x1.CompositionLocal { f4.m_2.Ltr }

    @JvmField
    val i = x1.CompositionLocal { null }

    @JvmField
    val p = x1.CompositionLocal { null }
}
