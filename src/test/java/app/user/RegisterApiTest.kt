package app.user
import cinemaapi.useSharedCinemaApi

import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Registration through UserManager against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisterApiTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
    }

    /**
     * Fills every registration field with fixed values except the email and returns the callback
     * results as a pair; both are null if neither callback arrived within 15 s.
     */
    private fun register(email: String): Pair<UserModel?, TrinumError?> {
        var user: UserModel? = null
        var error: TrinumError? = null
        // Set by either callback, so the wait ends on success and on failure alike.
        var done = false
        val input = PostRegisterInputModel("Luis", "Soto", "Vega", email, "pase5678", null, birthDate = "1990-05-04",
                phone = "5512345678", gender = "M", token = null, signUpOption = null, loyaltyCardNumber = null, termsCheck = true)
        UserManager.instance.postRegister(input, object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse; done = true }
            override fun onError(e: TrinumError) { error = e; done = true }
            override fun initService() {}
            override fun finishService() {}
        })
        val end = System.currentTimeMillis() + 15000
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return user to error
    }

    @Test
    fun registerSignsTheNewUserIn() {
        val (user, error) = register("luis@example.com")
        assertEquals(null, error?.errorMessage)
        assertEquals("luis@example.com", user?.email)
        // A non-blank token in the data layer's user preferences shows that registration also
        // signed the user in.
        assertTrue(!TrinumDal.getInstance().userPrefs.userToken.isNullOrBlank())
    }

    @Test
    fun registeredEmailIsRefused() {
        val (user, error) = register("ana@example.com")
        assertEquals(null, user)
        assertEquals("duplicated-email", error?.errorCode)
    }
}
