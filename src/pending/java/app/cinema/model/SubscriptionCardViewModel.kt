package app.cinema.model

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
    val benefits: ArrayList<SubscriptionBenefitViewModel>
)
