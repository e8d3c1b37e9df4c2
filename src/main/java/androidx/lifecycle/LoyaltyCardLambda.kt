package androidx.lifecycle

import app.cinema.model.LoyaltyCardViewModel
import app.cinema.ui.CouponsFragment
import app.screens.IEBenefitDetailsFragment
import app.screens.IeBenefitsFragment

/**
 * The loyalty card screens' k1_2 callback, whose cases differ from [DispatchingLambda]'s under the
 * same numbers. Kind 23 receives the card that IeBenefitsFragment requested: [first] is the
 * fragment and [second] its presenter. Kind 22 receives the card that IEBenefitDetailsFragment
 * requested: [first] is its presenter and [second] the id of the benefit to show.
 */
class LoyaltyCardLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            22 -> {
                val presenter = first as CouponsFragment
                val benefitId = second as String
                val card = arg as LoyaltyCardViewModel
                val fragment = presenter.b as IEBenefitDetailsFragment?
                fragment?.hideLoading()
                // A card without the benefit leaves the details as they were.
                val benefit = card.rewards.firstOrNull { it.id == benefitId }
                if (benefit != null) {
                    fragment?.updateBenefitDetails(benefit)
                }
            }
            23 -> {
                val fragment = first as IeBenefitsFragment
                fragment.hideLoading()
                (second as CouponsFragment).bindBenefits(arg as LoyaltyCardViewModel)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
