package app.viewutil

import android.view.View

/** Shows this view when [visible], else takes it out of the layout. */
fun View.visibleIf(visible: Boolean) = ViewVisibility.setVisible(this, visible)
