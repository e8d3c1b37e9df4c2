/*
 * Routes a click to a new screen chosen by kind, holding no state beyond the fragment and the
 * kind.
 */
package app.dispatch2

import android.view.View
import app.billing.replaceFragment
import app.billing.showFragment
import app.register.RegisterFragment
import app.screens.LoginFragment
import app.ui.util.TransitionType
import com.cytatro.R

/**
 * The buttons of [CouponsFragment]: kind 0 opens the active coupons, 1 signs in, any other kind
 * signs up.
 */
class CouponsClickListener(val fragment: CouponsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 swaps within the fragment's parent manager into the container without status bar;
        // every other kind goes through the activity's manager, and any kind besides 0 and 1, e.g.
        // 2 or -1, signs up. requireActivity throws IllegalStateException if the fragment is
        // detached.
        when (kind) {
            0 -> replaceFragment(
                fragment.parentFragmentManager, ActiveCouponsFragment(), R.id.container_without_statusbar,
                TransitionType.RIGHT_TO_LEFT, true
            )
            1 -> replaceFragment(
                fragment.requireActivity().supportFragmentManager, LoginFragment(), R.id.container,
                TransitionType.RIGHT_TO_LEFT, true
            )
            else -> showFragment(
                fragment.requireActivity().supportFragmentManager, RegisterFragment(),
                R.id.base_container_fullscreen, TransitionType.BOTTON_TO_TOP, true
            )
        }
    }
}
