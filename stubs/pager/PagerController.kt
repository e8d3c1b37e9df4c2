// Stand-in for ViewPager2's page accessibility provider (package-private in the served library),
// under the name the app's code uses: the pager its page-left/right commands move.
package pager

import androidx.viewpager2.widget.ViewPager2

class PagerController(@JvmField val viewPager: ViewPager2)
