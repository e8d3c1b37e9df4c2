/*
 * Shows movie posters in items whose width is computed once from the screen width and applied to
 * every inflated view. Binding loads the poster and fills an optional ribbon whose text and
 * colours depend on the screen category. It also attaches a click listener that carries the
 * adapter and the movie.
 */
package app.ui4

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.MovieViewModel
import app.dispatch2.ActionClickListener
import app.models.SaleType
import app.models.ScreenType
import app.screens.SelectionListener
import app.image.loadImage
import themes.resolveAttr
import com.cytatro.R

class UpcomingMoviesAdapter(
    val category: ScreenType,
    val listener: SelectionListener,
    spacing: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<MovieViewModel> = ArrayList()

    // Fits three and a half items across the screen
    private val itemWidth = ((Resources.getSystem().displayMetrics.widthPixels - ((3 + 1) * spacing)).toFloat() / 3.5).toInt()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as UpcomingMovieHolder) {
            val item = items[position]

            // The poster is loaded only when getImageUrl returns non-null.
            val imageUrl = item.getImageUrl()
            if (imageUrl != null) image.loadImage(imageUrl) else image.setImageDrawable(null)

            // Category ordinal 2 shows the movie's formatted date with the DATE style. Ordinals 0,
            // 3, 5, 6 and 7 use the first session's type name and sale type, falling back to
            // DEFAULT. Any other ordinal shows no text.
            val ribbonData = when (category.ordinal) {
                2 -> {
                    item.formattedDate to SaleType.DATE
                }

                0, 3, 5, 6, 7 -> {
                    item.sessions?.firstOrNull()?.typeName to
                        (item.sessions?.firstOrNull()?.resolveSaleType() ?: SaleType.DEFAULT)
                }

                else -> null to SaleType.DEFAULT
            }

            // Null or blank text hides the ribbon but keeps its space; setting isInvisible to
            // false makes it VISIBLE, which the next check relies on.
            ribbon.isInvisible = ribbonData.first?.isBlank() ?: true

            if (ribbon.isVisible) {
                ribbon.text = ribbonData.first

                ribbon.setTextColor(ribbon.context.resolveAttr(ribbonData.second.textColorAttr).data)

                ribbon.setBackgroundColor(ribbon.context.resolveAttr(ribbonData.second.backgroundColorAttr).data)
            }

            itemView.setOnClickListener(ActionClickListener(21, this@UpcomingMoviesAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The width is overridden after inflation, so every item gets itemWidth whatever the
        // layout file declares.
        return UpcomingMovieHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_upcoming, parent, false).apply {
            layoutParams.width = itemWidth
        })
    }
}
