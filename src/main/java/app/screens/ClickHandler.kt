/*
 * Routes clicks from the login screen to an action chosen by the integer type fixed at
 * construction, not by the clicked view. Types 0 and 1 hand a PrivacyPolicyFragment or a
 * RecoverPasswordFragment to showFragment, using the fragment reached through the presenter's b.
 * Type 2 logs an analytics event and starts the Facebook registration activity. Type 3 hides the
 * keyboard and asks the presenter to log in by email, and 4 or any other value calls
 * showFullscreenFragment. When b is null, the cases that go through it do nothing.
 */
package app.screens

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.billing.showFragment
import app.ui.util.TransitionType
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.utils.LiveDataUtils
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.RegisterFacebookActivity

class ClickHandler(val fragment: LoginFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The container depends on the host: in MainActivity the screen goes to
            // container_without_navbar, and in any other activity to container.
            1 -> {
                (fragment.mPresenter.b as LoginFragment?)?.apply {
                    val fragmentManager: FragmentManager? = activity?.supportFragmentManager

                    showFragment(fragmentManager, RecoverPasswordFragment(),
                            if (activity is MainActivity) R.id.container_without_navbar else R.id.container, TransitionType.RIGHT_TO_LEFT)
                }
            }

            // In CheckoutActivity the policy goes to the checkout fullscreen container, elsewhere
            // to container_without_statusbar; unlike type 1 it enters bottom to top and passes an
            // extra true to showFragment.
            0 -> {
                (fragment.mPresenter.b as LoginFragment?)?.apply {
                    val fragmentManager: FragmentManager? = activity?.supportFragmentManager

                    showFragment(fragmentManager, PrivacyPolicyFragment(),
                            if (activity is CheckoutActivity) R.id.container_checkout_activity_fullscreen else R.id.container_without_statusbar, TransitionType.BOTTON_TO_TOP, true)
                }
            }

            2 -> {
                fragment.apply {
                    mPresenter.run {
                        Analytics.logEvent(AnalyticsClickEvent.CLICK_FACEBOOK_LOGIN, AnalyticsAction.SECTION, status = EventStatus.LOGIN_FACEBOOK)
                    }
                    // The registration result comes back to this fragment's onActivityResult under
                    // request code 12, so that handler must check the same code.
                    startActivityForResult(Intent(activity?.baseContext, RegisterFacebookActivity::class.java), 12)
                }
            }

            3 -> {
                fragment.apply {
                    LiveDataUtils.hideKeyboard(fragment)
                    mPresenter.loginWithEmail()
                }
            }

            // Type 4 and the else branch make the same call, so any unlisted type behaves like 4.
            4 -> {
                (fragment.mPresenter.b as LoginFragment?)?.showFullscreenFragment()
            }

            else -> (fragment.mPresenter.b as LoginFragment?)?.showFullscreenFragment()
        }
    }
}
