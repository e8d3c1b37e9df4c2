package app.pager

import androidx.viewpager2.widget.ViewPager2
import android.view.View
import app.screens.BillboardFragment
import app.tutorial.BaseTutorialFragment
import com.cytatro.cytatro.views.activities.PromotionsActivity

/**
 * Page listener of the screens' pagers; kind picks the screen. Kind 5 is the billboard's featured
 * movies: the page the user lands on is kept, so the auto-scroll goes on from there. Kind 1 is the
 * tutorial pager: its last page trades the indicator for the close button. Kind 4 is the promotions
 * pager: the page in view is the promotion that the detail shows.
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> (target as BaseTutorialFragment).let {
                val last = position == (it.pager?.adapter?.itemCount ?: 0) - 1
                it.buttonClose?.visibility = if (last) View.VISIBLE else View.GONE
                it.indicator?.visibility = if (last) View.GONE else View.VISIBLE
            }
            4 -> (target as PromotionsActivity).presenter?.viewModel?.selectedIndex?.value = position
            5 -> (target as BillboardFragment).scrollRange = position
        }
    }
}
