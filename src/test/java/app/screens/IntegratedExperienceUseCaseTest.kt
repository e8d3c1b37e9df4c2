/*
 * Checks IntegratedExperienceUseCase's expiry queries against a card stored on UserManager's
 * shared instance. holdCard builds one benefit whose cinemas each carry one expiration date, so
 * several dates can be set at once. The card is cleared before and after each test because the
 * instance is shared. The queries return a Result, which is read with getOrThrow on success and
 * checked with isFailure when there is no card or no usable date.
 */
package app.screens

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty card's expiry follows the latest balance date of its benefits' cinemas. */
@RunWith(RobolectricTestRunner::class)
class IntegratedExperienceUseCaseTest {

    private fun holdCard(vararg dates: String) {
        val cinemas = dates.joinToString(",") { """{"id":1,"balance":2,"balance_expiration_date":"$it","name":"Centro"}""" }
        UserManager.instance.card = IECardModel.mapFrom(
            JSONObject("""{"points":[],"benefits":[{"id":"b1","cinemas":[$cinemas]}]}""")
        )
    }

    @Before   // another test's member may have left the card loaded (sign-out keeps it)
    @After
    fun tearDown() {
        UserManager.instance.card = null
    }

    @Test
    fun expiryComparesTheLatestDateWithToday() {
        // The dates are 3 days ago and 5 days ahead. The later one is still in the future, so the
        // card is not expired, and 5 days falls within two weeks.
        holdCard(DateTime.now().minusDays(3).toString(), DateTime.now().plusDays(5).toString())
        assertEquals(false, IntegratedExperienceUseCase.isIECardDateExpired().getOrThrow())
        assertEquals(true, IntegratedExperienceUseCase.isIECardTwoWeeksFromExpiring().getOrThrow())

        // 30 days ahead lies beyond two weeks.
        holdCard(DateTime.now().plusDays(30).toString())
        assertEquals(false, IntegratedExperienceUseCase.isIECardTwoWeeksFromExpiring().getOrThrow())

        // A single date one day past means the card is expired.
        holdCard(DateTime.now().minusDays(1).toString())
        assertEquals(true, IntegratedExperienceUseCase.isIECardDateExpired().getOrThrow())
    }

    @Test
    fun noCardOrNoDateFails() {
        // The card was cleared in setup, so there is no card to read here.
        assertTrue(IntegratedExperienceUseCase.isIECardDateExpired().isFailure)
        holdCard("not a date")
        assertTrue(IntegratedExperienceUseCase.isIECardDateExpired().isFailure)
    }
}
