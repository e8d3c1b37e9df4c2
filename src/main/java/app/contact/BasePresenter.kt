package app.contact

import androidx.fragment.app.ScreenPresenter

/**
 * The contact screen's presenter base: the view it drives is ScreenPresenter's b, read back as the base view
 * (getBaseView) or as viewRef; null once the screen let go of it.
 */
open class BasePresenter(view: Any?) : ScreenPresenter<Any>(view, 3) {
    fun getBaseView(): Any? = b

    val viewRef: Any? get() = b
}
