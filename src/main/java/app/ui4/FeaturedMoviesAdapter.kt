/*
 * Binds a mixed list of featured movies and promo items to rows on top of the a7.x0_2 base class.
 * c picks a view-type number from each item's class, h turns that number into a
 * FeaturedMovieHolder with a holder kind, and g switches on that kind to fill either a
 * FeaturedMovieBinding or a CandyOptionBinding. items, cinemaName and style are set from outside.
 * g reads the last two through holder.owner at bind time, so a change shows only on rows bound
 * afterwards. Button and row clicks go through ItemClickListener objects, each given a numeric
 * code.
 */
package app.ui4

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.StringPrefixChecks
import app.dispatch4.StringUtils
import com.cytatro.R
import app.cinema.model.MovieViewModel
import app.cinema.model.TitledItem
import app.databinding.CandyOptionBinding
import app.databinding.FeaturedMovieBinding
import app.models.AppTheme
import sa.ImageItem
import app.imaging.LazyFactory
import app.screens.ActionHandler
import app.viewutil.ViewVisibility

class FeaturedMoviesAdapter(
    @JvmField val onPrimaryClick: ActionHandler,
    @JvmField val onSecondaryClick: ActionHandler,
    @JvmField val onItemClick: ActionHandler,
) : a7.x0_2() {

    /**
     * These are the view-type numbers that c returns: 0 for promo items and 1 for featured movies.
     * h maps them to holder kinds in the opposite order, so viewType 1 becomes kind 0.
     */
    private companion object {
        private const val TYPE_FEATURED_MOVIE = 1
        private const val TYPE_SNACK_PROMO = 0
    }

    /**
     * a, c and g all index this list, so an empty list gives zero rows and every position must
     * stay below its size.
     */
    var items: List<ImageItem> = emptyList()
    var cinemaName = ""
    /**
     * g compares this with each colour set's style to choose the featured movie's colours.
     */
    var style = AppTheme.TRADITIONAL

    override fun a() = items.size

    /**
     * Any other item class throws IllegalStateException, so the list may hold only TitledItem and
     * MovieViewModel entries.
     */
    override fun c(position: Int) = when (items[position]) {
        is TitledItem -> TYPE_SNACK_PROMO
        is MovieViewModel -> TYPE_FEATURED_MOVIE
        else -> error("Invalid item type at position $position")
    }

    override fun g(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FeaturedMovieHolder
        val item = items[position]

        // Holder kind 0 shows a featured movie, any other kind a promo item
        when (holder.viewType) {

            // Kind 0 is created only for viewType 1, so the item here should be a MovieViewModel.
            // If it is not, the cast throws ClassCastException.
            0 -> {
                item as MovieViewModel
                val owner = holder.owner
                with(holder.binding as FeaturedMovieBinding) {
                    val posterView = imageHomePosterFeaturedMovie as ImageView
                    val extraView = textFeaturedMovie as TextView
                    val featuredMovieTitle = textFeaturedMovieTitle as TextView
                    val trailerButton = buttonFeaturedMovieTrailer as TextView
                    val buyButton = buttonFeaturedMovieBuy
                    val containerFeaturedMovie = layoutFeaturedMovie
                    LazyFactory.loadImageOrHide(posterView, item.imageUrl ?: "", R.drawable.cytatro_placeholder)
                    extraView.text = item.name
                    ViewVisibility.setVisible(extraView, true)
                    // A non-blank cinema name wins over the movie name, repeated 10 times with a
                    // space after each for the scrolling (selected) title.
                    featuredMovieTitle.text = if (!StringPrefixChecks.isBlank(owner.cinemaName)) {
                        StringPrefixChecks.repeat(10, "${owner.cinemaName} ")
                    } else {
                        StringPrefixChecks.repeat(10, "${item.name} ")
                    }
                    // A TextView that ellipsizes as a marquee scrolls only while it is selected or
                    // focused.
                    featuredMovieTitle.isSelected = true
                    ViewVisibility.setVisible(buyButton, true)

                    // The first colour set whose style matches the current style is used. With no
                    // match the views keep the colours they already have.
                    val candyTheme = item.colors?.firstOrNull { it.style == owner.style }
                    if (candyTheme != null) {
                        // Each colour is handled on its own. A null field is skipped and
                        // runCatching absorbs a parse failure, so an invalid accent string, for
                        // example, still lets the other three colours apply.
                        candyTheme.background?.let { runCatching { Color.parseColor(it) } }
                            ?.onSuccess { containerFeaturedMovie.setBackgroundColor(it) }
                        candyTheme.accent?.let { runCatching { Color.parseColor(it) } }?.onSuccess {
                            trailerButton.backgroundTintList = ColorStateList.valueOf(it)
                            extraView.setTextColor(it)
                        }
                        candyTheme.text?.let { runCatching { Color.parseColor(it) } }
                            ?.onSuccess { featuredMovieTitle.setTextColor(it) }
                        candyTheme.buttonText?.let { runCatching { Color.parseColor(it) } }
                            ?.onSuccess { trailerButton.setTextColor(it) }
                    }

                    // ItemClickListener code 0 opens the movie, 1 plays its trailer and 2 opens a
                    // promo item: buy opens the movie, the trailer button plays the trailer.
                    trailerButton.setOnClickListener(ItemClickListener(owner, item, 1))
                    buyButton.setOnClickListener(ItemClickListener(owner, item, 0))
                    ViewVisibility.setVisible(containerFeaturedMovie, true)
                }
            }

            else -> {
                item as TitledItem
                with(holder.binding as CandyOptionBinding) {
                    LazyFactory.loadImageOrHide(pageIndicator as ImageView, item.imageUrl ?: "", R.drawable.cytatro_placeholder)
                    // A null or unparseable value leaves the background untouched, so a reused
                    // holder can keep the colour of the item it showed before.
                    item.value?.let { runCatching { Color.parseColor(it) } }
                        ?.onSuccess { itemList.setBackgroundColor(it) }
                    itemList.setOnClickListener(ItemClickListener(holder.owner, item, 2))
                }
            }
        }
    }

    /**
     * viewType 1 (movie) gives holder kind 0 and viewType 0 (promo) gives kind 1, which are the
     * numbers g switches on. Any other value throws.
     */
    override fun h(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FEATURED_MOVIE -> FeaturedMovieHolder(this, parent, 0)
        TYPE_SNACK_PROMO -> FeaturedMovieHolder(this, parent, 1)
        else -> error("Invalid viewType=$viewType.")
    }
}
