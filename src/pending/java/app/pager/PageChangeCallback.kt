package app.pager

import androidx.viewpager2.widget.ViewPager2
import app.screens.BillboardFragment

/**
 * Page listener of the screens' pagers; kind picks the screen. Kind 5 is the billboard's featured
 * movies: the page the user lands on is kept, so the auto-scroll goes on from there.
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            5 -> (target as BillboardFragment).scrollRange = position
        }
    }
}
