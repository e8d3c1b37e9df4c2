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

    override fun createFragment(position: Int): Fragment {
        // Provider must return an ActivityDelegateFragment; cinema pages share the activity's view
        // pool.
        return (itemProvider(position) as ActivityDelegateFragment).apply {
            (this as? BillboardByCinemaFragment)?.recycledViewPool = this@BillboardZonePagerAdapter.activity.viewPool
        } as Fragment
    }
}
