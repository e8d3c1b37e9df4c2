/*
 * Presenter for the payment-suggestion screen. On construction it logs the
 * checkout_payment_suggestion analytics event and takes the activity-scoped CheckoutViewModel
 * shared with the other checkout presenters.
 */
package app.presenter

import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.user.Analytics
import app.user.AnalyticsClickEvent
import org.joda.time.DateTime
import app.viewmodel2.CheckoutViewModel
import app.ui.ViewRef
import app.checkout4.CheckoutPaymentFragment

class PaymentSuggestionFragment(
    fragment: CheckoutPaymentFragment,
) : ScreenPresenter<ViewRef>(fragment, 3) {
    val viewModel: CheckoutViewModel =
        ViewModelProvider(fragment.getBaseActivity())[CheckoutViewModel::class.java]

    var items: List<*> = emptyList<Any>()

    /**
     * Milliseconds since midnight at construction.
     */
    val startMillis = DateTime().millisOfDay

    init {
        AnalyticsClickEvent.CLICK_EMAIL_LOGIN
            .apply {
                Analytics.firebaseAnalytics?.logEvent("checkout_payment_suggestion", null)
            }
    }
}
