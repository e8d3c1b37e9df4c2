package app.cytatro.views

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * Enabled when the main screen's drawer opens (MainDrawerListener). Back shuts the drawer while it
 * is open; once a drawer row has closed it, back is handed on to the screen's other handlers.
 */
class MainBackPressCallback(private val activity: MainActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        isEnabled = false
        val drawer = activity.drawerLayout
        if (drawer?.isDrawerOpen(GravityCompat.END) == true) drawer.closeDrawer(GravityCompat.END)
        else activity.onBackPressedDispatcher.onBackPressed()
    }
}
