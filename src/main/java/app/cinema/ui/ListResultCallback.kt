/*
 * Delivers a list result to the PurchaseHistoryFragment reached through a CouponsFragment owner.
 * Mode 0 updates the empty state and refills the ticket pager. It shows the circle indicator only
 * when there is more than one item. Any other mode hides loading and posts the list to the view
 * model's avatar value. Each step re-reads owner.b, so no screen work runs while it is null.
 */
package app.cinema.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.views.BaseFragment
import app.jalrinia.DrawHelpers
import app.screens.PurchaseHistoryFragment
import app.screens.TicketPagerAdapter
import app.views.ViewUtils
import com.teldarex.trinum.trinumdal.TrinumDal
import me.relex.circleindicator.CircleIndicator3

class ListResultCallback(val owner: CouponsFragment, val mode: Int) : (List<Any>?) -> Unit {
    override fun invoke(comingSoonList: List<Any>?) {
        when (mode) {
            0 -> {
                val isEmpty = comingSoonList.isNullOrEmpty()
                (owner.b as PurchaseHistoryFragment?)?.let {
                    val token = DrawHelpers.getUserToken2(TrinumDal.Companion)
                    // The second argument is whether a non-blank user token is stored.
                    it.updateEmptyState(isEmpty, !token.isNullOrBlank())
                }

                if (!isEmpty) {
                    (owner.b as PurchaseHistoryFragment?)?.let {
                        // The list is non-null and has at least one item here, because isEmpty was
                        // false.
                        val items = comingSoonList!!
                        val comingSoonBinding = it.binding
                        comingSoonBinding?.let {
                            val pager = (comingSoonBinding.stepIndicator as ViewPager2).adapter as? TicketPagerAdapter
                            // The old items are cleared before the new ones are added, so the
                            // pager holds exactly this list. A null adapter skips all three steps.
                            pager?.items?.clear()
                            pager?.items?.addAll(items)
                            pager?.notifyDataSetChanged()

                            // For example, one item hides the indicator and two items show it.
                            ViewUtils.setVisible(comingSoonBinding.inputExtra as CircleIndicator3, items.size > 1)
                        }
                    }
                }

                (owner.b as PurchaseHistoryFragment?)?.let { (it as BaseFragment).hideLoading() }
            }

            else -> {
                (owner.b as PurchaseHistoryFragment?)?.let {
                    (it as BaseFragment).hideLoading()
                    // The list is posted unchanged, including when it is null or empty.
                    it.viewModel.avatar.value = comingSoonList
                }
            }
        }

    }
}
