/*
 * Stand-in for appcompat's list popup window under the minified name ui.t1_2 (outside code: the
 * library keeps its drop-down list and setListSelectionHidden package-private). Only the members
 * the app calls: the popup's list `c`, whose selector can be hidden.
 */
package ui

import android.content.Context
import android.widget.ListView

open class t1_2 {
    @JvmField
    var c: DropDownList? = null

    /** The popup's list; while its selection is hidden the selector is not drawn. */
    open class DropDownList(context: Context) : ListView(context) {
        var selectionHidden = false
            private set

        fun setListSelectionHidden(hidden: Boolean) {
            selectionHidden = hidden
            selector?.alpha = if (hidden) 0 else 255
            invalidate()
        }
    }
}
