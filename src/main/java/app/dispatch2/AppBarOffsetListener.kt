package app.dispatch2

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.MutableStateFlow

/** Kind 0: [expanded] holds whether the app bar is fully expanded (offset 0). */
class AppBarOffsetListener(val expanded: MutableStateFlow<Boolean>, val kind: Int) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        expanded.value = verticalOffset == 0
    }
}
