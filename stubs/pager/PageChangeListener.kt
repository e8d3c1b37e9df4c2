// Stand-in for an accessibility action of a pager, under the name the app's code names. Only what
// app.notifications.NotificationParams uses.
package pager

import android.view.View

/** An action performed on [view]; true when it was handled. */
interface PageChangeListener {
    fun perform(view: View): Boolean
}
