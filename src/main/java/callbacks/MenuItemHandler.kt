package callbacks

import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.FragmentActivity
import app.billing.addFragment
import app.screens.NowSettingsFragment
import app.ui.util.TransitionType
import com.cytatro.R

/**
 * Click listener of a toolbar's left menu; target is the activity that shows the menu and kind
 * tells which screen built it (17 is the now screen). The back item leaves the screen like the
 * system back action; the settings item opens the now screen's time limit; other items are not
 * handled here.
 */
class MenuItemHandler(val target: Any, val kind: Int) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_back -> {
                (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                true
            }
            // The now screen's settings item: its time limit picker over the list.
            R.id.action_filter -> {
                (target as FragmentActivity).supportFragmentManager
                    .addFragment(NowSettingsFragment(), android.R.id.content, TransitionType.BOTTON_TO_TOP, true)
                true
            }
            else -> false
        }
}
