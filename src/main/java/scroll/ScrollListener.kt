package scroll

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow

/** Kind 1: [atTop] holds whether the list can no longer scroll up. */
class ScrollListener(val atTop: MutableStateFlow<Boolean>, val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        atTop.value = !recyclerView.canScrollVertically(-1)
    }
}
