/*
 * Checks the order in which CallbackTask calls its listener. A Recorder notes each callback by
 * name, and each case builds a task from a kind, a Recorder and a response, runs invoke and
 * compares the names. Kind 0 carries a coupons response and kind 1 an email verification response.
 * With a Recorder, finishService always comes first, then exactly one of onError or the result
 * callback.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackTaskTest {

    /**
     * Records callback names in call order. error keeps the object passed to onError, so a test
     * can check it is the very one set on the response.
     */
    private class Recorder : UserManager.UserManagerInterface {
        val calls = ArrayList<String>()
        var error: TrinumError? = null
        override fun finishService() { calls.add("finish") }
        override fun onError(error: TrinumError) { calls.add("error"); this.error = error }
        override fun onGetCoupons(couponsResponse: GetMeCouponsResponse) { calls.add("coupons") }
        override fun onPostVerifyEmail(response: PostVerifyEmailResponse) { calls.add("verify") }
    }

    @Test
    fun couponsFinishThenErrorOrResult() {
        val ok = Recorder()
        CallbackTask(0, ok, GetMeCouponsResponse()).invoke()
        assertEquals(listOf("finish", "coupons"), ok.calls)

        val failed = Recorder()
        val error = TrinumError()
        // Setting error on an otherwise empty response turns the result call into onError.
        CallbackTask(0, failed, GetMeCouponsResponse().apply { this.error = error }).invoke()
        assertEquals(listOf("finish", "error"), failed.calls)
        assertSame(error, failed.error)

        // A null listener is allowed and nothing is called.
        CallbackTask(0, null, GetMeCouponsResponse()).invoke()
    }

    @Test
    fun verifyEmailWithoutAvailabilityOrTokenIsAnError() {
        val empty = Recorder()
        CallbackTask(1, empty, PostVerifyEmailResponse()).invoke()
        assertEquals(listOf("finish", "error"), empty.calls)

        val withToken = Recorder()
        CallbackTask(1, withToken, PostVerifyEmailResponse().apply { token = "t" }).invoke()
        assertEquals(listOf("finish", "verify"), withToken.calls)
    }
}
