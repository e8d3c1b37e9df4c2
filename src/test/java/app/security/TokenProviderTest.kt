/*
 * Checks how TokenProvider reports a captcha token request to its CaptchaHost, with the request
 * launched as RequestTokenTask on a chosen dispatcher. The provider's client setup runs through
 * the main looper. A request made after that setup has run yields a token, while one that checks
 * before it yields an INTERNAL failure whose message is the generic error string.
 */
package app.security

import org.robolectric.RuntimeEnvironment
import app.user.RequestTokenTask
import app.user.tokenErrorMessage
import com.cytatro.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import verification.CaptchaFailure
import verification.CaptchaHost

/** The captcha token that email verification asks for before it submits, as its presenter launches it. */
@RunWith(RobolectricTestRunner::class)
class TokenProviderTest {
    /**
     * Records whichever callback fires; the wait loop ends as soon as either field is non-null.
     */
    private val host = object : CaptchaHost {
        var token: String? = null
        var error: CaptchaFailure? = null
        override fun onTokenSubmitted(token: String) { this.token = token }
        override fun showError(error: CaptchaFailure) { this.error = error }
    }
    /**
     * The Main dispatcher makes posted work run when the test idles the main looper; SupervisorJob
     * keeps one failing child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val provider = TokenProvider(RuntimeEnvironment.getApplication(), scope, host)

    private fun requestAndWait(dispatcher: CoroutineDispatcher) {
        provider.scope.launch(dispatcher, block = RequestTokenTask(provider, null))
        val end = System.currentTimeMillis() + 5000
        // Waits at most 5 s; the result is read afterwards, so a timeout shows up as failed
        // assertions.
        while (host.token == null && host.error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    @Test
    fun tokenReachesTheHostOnceTheClientIsSetUp() {
        // Lets the provider's setup run before the request.
        ShadowLooper.idleMainLooper()
        requestAndWait(Dispatchers.IO)
        assertNotNull(host.token)
        assertNull(host.error)
    }

    @Test
    fun requestBeforeSetupIsAnInternalFailureWithTheGenericMessage() {
        // Unconfined checks for the client at once, before the main looper has run the setup.
        requestAndWait(Dispatchers.Unconfined)
        assertEquals(CaptchaFailure.INTERNAL, host.error)
        assertNull(host.token)
        assertEquals(R.string.error_unknown, tokenErrorMessage(host.error!!))
    }
}
