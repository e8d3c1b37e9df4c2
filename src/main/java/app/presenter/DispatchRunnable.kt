package app.presenter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.billing.addFragment
import app.cinema2.LoopPurchaseFragment
import app.cinema2.LoopRegistrationPresenter
import app.models.TutorialAreaKind
import app.registration.RegisterPresenter
import app.tutorial.BaseTutorialFragment
import app.ui.util.TransitionType
import app.user.PreferencesStore
import app.viewmodel2.CardDetailViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import sa.Tutorial

/**
 * A deferred step posted to a handler, chosen by [kind] on [target]: 0 checks the checkout's Stripe
 * payment status again (CheckoutFragment), 8 checks the Loop packages' payment status again
 * (LoopPurchaseFragment), 11 checks the Loop registration's payment status again
 * (LoopRegistrationPresenter), 12 checks the registration's payment status again (RegisterPresenter),
 * 20 shows the cinemas map's tutorial unless it was seen (BillboardByCinemaMapActivity).
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CheckoutFragment).checkStripePaymentStatus()
            8 -> (target as LoopPurchaseFragment).checkPaymentStatus()
            11 -> (target as LoopRegistrationPresenter).verifyStripePayment()
            12 -> (target as RegisterPresenter).checkRegisterPaymentStatus()
            20 -> {
                if (PreferencesStore.preferences?.getBoolean("v5.0-CinemasTutorial", false) == true) return
                val activity = target as BillboardByCinemaMapActivity
                // The pages point at the search field, then at the filter icon.
                ViewModelProvider(activity)[CardDetailViewModel::class.java].card.value =
                    listOf(Tutorial(TutorialAreaKind.SEARCH, activity), Tutorial(TutorialAreaKind.FILTER, activity))
                val tutorial = BaseTutorialFragment()
                tutorial.arguments = Bundle().apply {
                    putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "CINEMAS")
                }
                // Over the whole window (a cinema's detail, the filter, the toolbar), off the back stack: closing it uncovers
                // them. The pages frame their views at those views' places on the screen, so they need the window's origin.
                activity.supportFragmentManager.addFragment(tutorial, R.id.container_without_statusbar, TransitionType.RIGHT_TO_LEFT)
            }
        }
    }
}
