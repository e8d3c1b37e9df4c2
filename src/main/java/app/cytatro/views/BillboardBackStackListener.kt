/*
 * Keeps the cinema map screen in step with its fragment back stack. On each change, the callback
 * receives true only when no entries remain, and the title switches on whether any attached
 * fragment is a BillboardByCinemaFragment.
 */
package app.cytatro.views

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.p0_2
import app.billboard4.BillboardByCinemaFragment
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity

class BillboardBackStackListener(private val backPressCallback : p0_2, private val activity : BillboardByCinemaMapActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        with(activity) {
            backPressCallback.f(supportFragmentManager.backStackEntryCount == 0)
            presenter?.updateTitle(isMovie = supportFragmentManager.fragments.any { fragment ->  fragment is BillboardByCinemaFragment})
        }
    }
}
