package lambdas

import android.view.inputmethod.BaseInputConnection
import app.input.TextInputSession

/**
 * Lazy initializer chosen by [kind]; kind 26 builds the plain input connection of a text input
 * session's view.
 */
class SessionInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            else -> return BaseInputConnection((target as TextInputSession).view, false)
        }
    }
}
