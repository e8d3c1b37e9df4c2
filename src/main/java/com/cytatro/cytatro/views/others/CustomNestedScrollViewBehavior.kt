/*
 * Keeps the app bar scrolling-view behavior but overrides onNestedPreScroll with an empty body, so
 * pre-scroll events consume nothing and skip the inherited handling.
 */
package com.cytatro.cytatro.views.others

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CustomNestedScrollViewBehavior: AppBarLayout.ScrollingViewBehavior(){
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
    }
}
