package app.ui.extensions

import android.view.View
import app.viewutil.ViewVisibility

/** Shows the view when [visible], else hides it (gone). */
fun View.setVisible(visible: Boolean) = ViewVisibility.setVisible(this, visible)
