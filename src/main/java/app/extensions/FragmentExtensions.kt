package app.extensions

import androidx.fragment.app.Fragment
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * Readies the host for a screen opened over the main one: inside MainActivity its back menu and
 * back button are hidden, as the login screen does.
 */
fun prepareFragment(fragment: Fragment) {
    val activity = fragment.activity
    if (activity is MainActivity) {
        activity.hideBackMenu()
        activity.hideBackButton()
    }
}
