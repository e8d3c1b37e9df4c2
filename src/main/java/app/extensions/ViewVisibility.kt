package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Setup shared by the screens' lists. */
object ViewVisibility {
    /** A list with no layout manager of its own lays its items out one under another. */
    fun configureRecycler(recycler: RecyclerView) {
        if (recycler.layoutManager == null) recycler.layoutManager = LinearLayoutManager(recycler.context)
    }
}
