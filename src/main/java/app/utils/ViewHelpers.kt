/*
 * Shows the given view, whether it was gone or invisible before.
 */
package app.utils

import android.view.View

fun makeVisible(view: View) {
    view.visibility = View.VISIBLE
}
