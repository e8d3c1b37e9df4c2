/*
 * Signs the test user in, then asks UserManager.getMe for the account with history and IE data
 * through a ContinuationUserListener. The listener's success and error lambdas fill local
 * variables, which the test polls on the main looper.
 */
package app.user

import app.cinema.model.AccountItem
import cinemaapi.useSharedCinemaApi
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The profile's refresh after sign-in (getMe with history and IE data) against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileRefreshTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
    }

    /**
     * Turns the main looper with 10 ms sleeps for up to 15 s, then returns without failing; the
     * assertions after it catch a timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun refreshHandsTheSignedInAccountOn() {
        var signedIn = false
        UserManager.instance.login(EmailLoginInputModel("ana@example.com", "cine1234", null, null, null),
                object : UserManager.UserManagerInterface {
                    override fun onPostLogin(meResponse: UserModel?) { signedIn = true }
                    override fun initService() {}
                    override fun finishService() {}
                })
        // getMe is only called once the login callback has fired, so the session exists.
        await { signedIn }

        var account: Any? = null
        var error: TrinumError? = null
        UserManager.instance.getMe(ContinuationUserListener(IEType.HISTORY_AND_IE,
                { result: Any? -> account = result }, { error = it }))
        await { account != null || error != null }

        // Compares the error message, so the test passes when no error arrived.
        assertEquals(null, error?.errorMessage)
        // The account is built from the stored user: title holds the first name.
        assertEquals("Ana", (account as AccountItem).title)
    }
}
