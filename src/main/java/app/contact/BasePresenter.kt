package app.contact

import androidx.fragment.app.m_2

/**
 * The contact screen's presenter base: the view it drives is m_2's b, read back as the base view
 * (getBaseView) or as viewRef; null once the screen let go of it.
 */
open class BasePresenter(view: Any?) : m_2<Any>(view, 3) {
    fun getBaseView(): Any? = b

    val viewRef: Any? get() = b
}
