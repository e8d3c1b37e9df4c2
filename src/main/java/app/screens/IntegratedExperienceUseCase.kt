package app.screens

import com.teldarex.trinum.trinumdal.managers.UserManager
import org.joda.time.DateTime

/** Posted on CouponsFragment.mutableExpired when the loyalty card's date has passed. */
const val EXPIRED_IE_CARD = 1

/** Posted on CouponsFragment.mutableExpired when the loyalty card expires within two weeks. */
const val ALMOST_EXPIRED_IE_CARD = 2

/**
 * Expiry checks of the loyalty card that UserManager holds. The card's date is the latest balance
 * expiration date among its benefits' cinemas; with no card, or no date that parses, both checks
 * fail.
 */
object IntegratedExperienceUseCase {

    fun isIECardDateExpired(): Result<Boolean> =
        cardExpirationDate().map { it.isBeforeNow }

    fun isIECardTwoWeeksFromExpiring(): Result<Boolean> =
        cardExpirationDate().map { it.isBefore(DateTime.now().plusWeeks(2)) }

    private fun cardExpirationDate(): Result<DateTime> = runCatching {
        val card = UserManager.instance.card ?: throw IllegalStateException("No loyalty card loaded")
        card.benefits
            .flatMap { it.cinemas }
            .mapNotNull { runCatching { DateTime(it.balanceExpirationDate) }.getOrNull() }
            .maxOrNull() ?: throw NoSuchElementException("The loyalty card has no expiration date")
    }
}
