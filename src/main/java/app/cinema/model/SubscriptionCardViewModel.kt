package app.cinema.model

import com.teldarex.trinum.trinumdal.models.IEBenefitModel
import org.joda.time.DateTime
import java.util.ArrayList

/**
 * Not a data class. Balance and expiration date stay strings.
 */
class SubscriptionCardViewModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val thumbUrl: String,
    val highlighted: Boolean,
    val balance: String,
    val autoRenew: Boolean,
    val balanceExpirationDateString: String,
    val expired: Boolean,
    val renewalLabel: String,
    val benefits: ArrayList<CinemaBenefitViewModel>
) {
    /**
     * Maps a card's benefit. Each cinema's balance date is parsed (null when it doesn't parse);
     * the benefit is expired when it has dates and the latest one has passed.
     */
    constructor(benefit: IEBenefitModel) : this(
        benefit.id,
        benefit.title,
        benefit.description,
        benefit.image,
        benefit.thumb,
        benefit.displayBalance,
        benefit.balance,
        benefit.displayRenewalLabel,
        benefit.balanceExpirationDateString,
        benefit.cinemas.mapNotNull { parseDate(it.balanceExpirationDate) }
            .maxOrNull()?.isBeforeNow ?: false,
        benefit.renewalLabel,
        benefit.cinemas.mapTo(ArrayList()) {
            CinemaBenefitViewModel(
                it.id,
                it.balance,
                parseDate(it.balanceExpirationDate),
                it.name
            )
        }
    )
}

/** An ISO date, or null when the text isn't one. */
private fun parseDate(text: String): DateTime? =
    try { DateTime(text) } catch (e: IllegalArgumentException) { null }
