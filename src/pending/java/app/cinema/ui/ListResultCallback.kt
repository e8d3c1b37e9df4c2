package app.cinema.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.views.BaseFragment
import app.cinema.fragments.ComingSoonAdapter
import app.cinema.fragments.ComingSoonFragment
import app.cinema.helpers.AppHelpers
import app.views.ViewUtils
import com.teldarex.trinum.trinumdal.TrinumDal
import me.relex.circleindicator.CircleIndicator3

/**
 * Mode 0 fills the pager. Any other mode forwards the list to the fragment's view model. Both hide
 * the loading indicator, and nothing happens once the fragment is gone.
 */
class ListResultCallback(val owner: ComingSoonPresenter, val mode: Int) : (List<Any>?) -> Unit {
    override fun invoke(comingSoonList: List<Any>?) {
        when (mode) {
            0 -> {
                val isEmpty = comingSoonList.isNullOrEmpty()
                (owner.b as ComingSoonFragment?)?.let {
                    val token = AppHelpers.getSessionToken(TrinumDal.Companion)
                    // The empty state also depends on whether a session token exists.
                    it.updateEmptyState(isEmpty, !token.isNullOrBlank())
                }

                if (!isEmpty) {
                    (owner.b as ComingSoonFragment?)?.let {
                        // isEmpty is false here, so the list is non-null.
                        val items = comingSoonList!!
                        val comingSoonBinding = it.binding
                        comingSoonBinding?.let {
                            val pager = (comingSoonBinding.viewPager as ViewPager2).adapter as? ComingSoonAdapter
                            // The items are replaced, not appended, so a repeated result does not
                            // duplicate pages.
                            pager?.items?.clear()
                            pager?.items?.addAll(items)
                            pager?.notifyDataSetChanged()

                            // The indicator is shown only when there is more than one page.
                            ViewUtils.setVisible(comingSoonBinding.pageIndicator as CircleIndicator3, items.size > 1)
                        }
                    }
                }

                (owner.b as ComingSoonFragment?)?.let { (it as BaseFragment).hideLoading() }
            }

            else -> {
                (owner.b as ComingSoonFragment?)?.let {
                    (it as BaseFragment).hideLoading()
                    it.viewModel.comingSoonMovies?.k(comingSoonList)
                }
            }
        }

    }
}
