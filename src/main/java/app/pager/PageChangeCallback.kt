package app.pager

import androidx.viewpager2.widget.ViewPager2
import android.view.View
import app.screens.BillboardFragment
import app.tutorial.BaseTutorialFragment

/**
 * Page listener of the screens' pagers; kind picks the screen. Kind 5 is the billboard's featured
 * movies: the page the user lands on is kept, so the auto-scroll goes on from there. Kind 1 is the
 * tutorial pager: its last page trades the indicator for the close button.
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> (target as BaseTutorialFragment).let {
                val last = position == (it.pager?.adapter?.itemCount ?: 0) - 1
                it.buttonClose?.visibility = if (last) View.VISIBLE else View.GONE
                it.indicator?.visibility = if (last) View.GONE else View.VISIBLE
            }
            5 -> (target as BillboardFragment).scrollRange = position
        }
    }
}
