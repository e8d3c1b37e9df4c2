package app.cytatro.views

import androidx.fragment.app.Fragment
import app.billboard4.BillboardByCinemaFragment
import app.pager.FragmentItemAdapter
import app.ui.views.ActivityDelegateFragment
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity

class BillboardZonePagerAdapter(private val activity : BillboardByZoneActivity, private val itemProvider : (Any?) -> Any?) : FragmentItemAdapter(activity.supportFragmentManager, activity.behavior) {
    @JvmField
    var count = 0

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        // Provider must return an ActivityDelegateFragment; cinema pages share the activity's view
        // pool.
        return (itemProvider(position) as ActivityDelegateFragment).apply {
            (this as? BillboardByCinemaFragment)?.recycledViewPool = activity.viewPool
        } as Fragment
    }
}
