package mainnav

import android.view.MenuItem
import app.handlers.MultiHandler
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * The main screen's bottom navigation listener: a chosen item shows its section, through the bar's
 * menu callback (MultiHandler, which finds this listener's activity). The item becomes the
 * selected one only when its section was shown.
 */
class MainNavigationHandler(@JvmField val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The callback's kind is not read; it gives false once a section fragment is shown.
        return !MultiHandler(bar, 0).onNavigationItemSelected(null, item)
    }
}
