package app.presenter

import app.cinema2.LoopPurchaseFragment
import app.cinema2.LoopRegistrationPresenter
import app.registration.RegisterPresenter

/**
 * A deferred step posted to a handler, chosen by [kind] on [target]: 0 checks the checkout's Stripe
 * payment status again (CheckoutFragment), 8 checks the Loop packages' payment status again
 * (LoopPurchaseFragment), 11 checks the Loop registration's payment status again
 * (LoopRegistrationPresenter), 12 checks the registration's payment status again (RegisterPresenter).
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CheckoutFragment).checkStripePaymentStatus()
            8 -> (target as LoopPurchaseFragment).checkPaymentStatus()
            11 -> (target as LoopRegistrationPresenter).verifyStripePayment()
            12 -> (target as RegisterPresenter).checkRegisterPaymentStatus()
        }
    }
}
