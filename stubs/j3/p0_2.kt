// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s platform text input host, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package j3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The view that takes text input ([a]); starting a session restarts its input method. */
class p0_2(@JvmField val a: View) {
    fun a(request: s1.r_2): Any? {
        val manager = a.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.restartInput(a)
        return Unit
    }
}
