/*
 * Supplies the zone billboard pager's pages, building fragments through the injected item
 * provider; the page count is set from outside through the count field. Page ids come from the
 * selected cinema's id, falling back to the position's text.
 */
package app.cytatro.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.billboard4.BillboardByCinemaFragment
import app.ui.views.ActivityDelegateFragment
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity

class BillboardZonePagerAdapter(private val activity : BillboardByZoneActivity, private val itemProvider : (Any?) -> Any?) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    @JvmField
    var count = 0

    override fun getItemCount(): Int {
        return count
    }

    // Pages are keyed by their cinema, so a cinema the filter leaves out takes its page with it.
    override fun getItemId(position: Int): Long = (activity.billboardPresenter?.selectedItems?.getOrNull(position)?.id ?: "$position").hashCode().toLong()

    /**
     * Scans every current position, so each check is linear in count, and an id produced by no
     * position returns false, which lets the adapter drop that page's saved state.
     */
    override fun containsItem(itemId: Long): Boolean = (0 until count).any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        // A BillboardByCinemaFragment shares the activity's view pool; any other fragment is
        // returned unchanged.
        return (itemProvider(position) as ActivityDelegateFragment).apply {
            (this as? BillboardByCinemaFragment)?.recycledViewPool = this@BillboardZonePagerAdapter.activity.viewPool
        } as Fragment
    }
}
