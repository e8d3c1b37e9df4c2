package app.cytatro.views

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * Enabled while the main screen's drawer is open (MainDrawerListener), so that back shuts the
 * drawer instead of leaving the screen.
 */
class MainBackPressCallback(private val activity: MainActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        isEnabled = false
        activity.drawerLayout?.closeDrawer(GravityCompat.END)
    }
}
