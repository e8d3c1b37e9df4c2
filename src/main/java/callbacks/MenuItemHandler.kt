package callbacks

import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.ActionMenuView
import com.cytatro.R

/**
 * Click listener of a toolbar's left menu; target is the activity that shows the menu and kind
 * tells which screen built it (17 is the now screen). The back item leaves the screen like the
 * system back action; other items are not handled here.
 */
class MenuItemHandler(val target: Any, val kind: Int) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_back -> {
                (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }
}
