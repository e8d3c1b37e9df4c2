package app.user

import app.cinema.model.AccountItem
import cinemaapi.CinemaApiServer
import cinemaapi.useSharedCinemaApi
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A sign-up paid by card: the account exists only once the payment is settled. */
@RunWith(RobolectricTestRunner::class)
class RegisterPaymentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The outcome of one status check: "not-ready", the signed-in user's email once the account is handed on, or the error. */
    private fun status(transactionId: String): String? {
        var outcome: String? = null
        // The listener's lambdas handle not ready, account handed on and error, in that order; the
        // account lambda reports the signed-in user's email rather than reading the account.
        UserManager.instance.postRegisterStripePaymentStatus(transactionId, RegisterPaymentListener(
                { outcome = "not-ready" }, { _: AccountItem -> outcome = UserManager.instance.user?.email }, { e: TrinumError -> outcome = "error: " + e.errorMessage }))
        // Returns null if no callback fired within 15 s, which fails the comparisons.
        waitFor { outcome != null }
        return outcome
    }

    @Test
    fun accountIsMadeOnlyOncePaid() {
        var intent: StripeCreatePaymentIntentResponse? = null
        // A sign-up option priced at 150 is sent along with the usual registration fields.
        val input = PostRegisterInputModel("Eva", "Mora", "Rios", "eva@example.com", "pase5678", null, birthDate = "1992-01-02",
                phone = "5511112222", gender = "F", token = null, signUpOption = "anual", loyaltyCardNumber = null,
                termsCheck = true, signUpOptionPrice = "150")
        UserManager.instance.postRegisterStripeCreatePaymentIntent(input, object : UserManager.UserManagerInterface {
            override fun onPostStripeCreatePaymentIntent(intentData: StripeCreatePaymentIntentResponse) { intent = intentData }
            override fun initService() {}
            override fun finishService() {}
        })
        waitFor { intent != null }
        val transactionId = intent?.transactionId
        assertNotNull(intent?.clientSecret)
        // Before settlement the status is not ready and no account is handed on.
        assertEquals("not-ready", status(transactionId!!))

        CinemaApiServer.shared().settlePayment(transactionId, true)
        assertEquals("eva@example.com", status(transactionId))
    }
}
