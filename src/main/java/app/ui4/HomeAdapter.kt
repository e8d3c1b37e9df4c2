/*
 * Shows the home screen list of movie headers, movie info, session grids and a loading marker,
 * each wrapped as an Item. getItemViewType maps the item's class to a number, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder passes the item to that holder's bind. viewPool
 * is handed to every MovieSessionsHolder, so their nested grids share recycled session views.
 */
package app.ui4

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewUtils.resolveAttribute as resolveThemeAttr
import com.cytatro.R

class HomeAdapter(
    val itemSource: (String, String, String) -> Unit,
    val onItemClick: (String) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as Item
        return when (item) {
            is MovieHeader -> 1
            is MovieInfoItem -> 2
            is MovieSessionsItem -> 3
            is NowMovieHeader -> 4
            // LoadingItem is matched by equality, not by type. It and any unmapped item fall
            // through to the thin divider line built in the else branch.
            LoadingItem -> 5
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> MovieHolder(this, parent, 0)
            2 -> MovieDetailHolder(parent)
            3 -> MovieSessionsHolder(this, parent)
            4 -> MovieHolder(this, parent, 1)
            else -> {
                val context = parent.context
                val view = View(context)
                val holder = ActionHandler(view)
                view.apply {
                    // 0.5dp is converted to pixels and then truncated by toInt; at density 3.0
                    // this gives 1.5, which becomes 1 px.
                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0.5F, resources.displayMetrics
                    ).toInt()
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    val colorAttr = resolveThemeAttr(this.context, R.attr.textColorPrimary)
                    setBackgroundColor(colorAttr.data)
                }
                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch of onCreateViewHolder must return an ActionHolder, since binding casts to
        // it and defers to its bind.
        val h = holder as ActionHolder
        val item = getItem(position) as Item
        h.bind(item)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<Any>(1)
    }
}
