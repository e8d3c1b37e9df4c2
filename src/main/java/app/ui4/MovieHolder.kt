/*
 * One holder class serves two row kinds, picked by viewType. createBinding inflates item_now_movie
 * with MainScreenBinding for 1 and view_movie_header with MovieDetailBinding2 for any other value.
 * bind takes branch 0 for a MovieHeader and any other value for a NowMovieHeader, so the viewType
 * given at construction must match both the binding and the later item. Click handlers are
 * OptionClickListeners built with the owning HomeAdapter, or ActionClickListeners built with the
 * binding.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.MainScreenBinding
import app.databinding.MovieDetailBinding2
import androidx.viewbinding.ViewBinding
import app.dispatch2.ActionClickListener
import app.imaging.LazyFactory
import app.viewutil.visibleIf
import com.cytatro.R
import org.joda.time.Duration

class MovieHolder private constructor(
        val viewType: Int,
        val owner: HomeAdapter,
        val binding: ViewBinding) : ActionHolder(binding.root) {

    /**
     * Builds the binding from viewType, then delegates to the private constructor, which stores
     * all three values.
     */
    constructor(owner: HomeAdapter, group: ViewGroup, viewType: Int) : this(
            viewType,
            owner,
            createBinding(group, viewType))

    override fun bind(item: Item) {
        when (viewType) {
            0 -> {
                // These casts smart-cast binding and item for the rest of the branch and throw
                // ClassCastException on a mismatch.
                binding as MovieDetailBinding2
                item as MovieHeader

                val titleText = binding.textMovieTitle as TextView
                val infoText = binding.textMovieInfo as TextView

                titleText.text = item.title

                val ratingLabel = binding.textMovieRating as TextView
                val movieRating = item.movieRating
                ratingLabel.visibleIf(movieRating != null)
                ratingLabel.text = movieRating

                LazyFactory.loadImage(binding.imageviewMoviePoster as ImageView, item.smallPoster, R.drawable.cytatro_placeholder)

                // Only the right-hand compound drawable is set: an up arrow while the info is
                // shown and a dropdown otherwise, with 0 leaving the other sides empty.
                infoText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        if (item.isShowingInfo) R.drawable.ic_arrow_up else R.drawable.ic_dropdown, 0)

                // The last argument separates this info toggle from the other branch's info toggle
                // (1) and session button (2).
                infoText.setOnClickListener(OptionClickListener(owner, item, 0))

                val trailerButton = binding.buttonMovieTrailer
                trailerButton.setOnClickListener(ActionClickListener(10, binding, item ))
            }
            else -> {
                binding as MainScreenBinding
                item as NowMovieHeader
                val sessionItem = item.sessionDate

                val nameCinemaText = binding.listView as TextView
                val startsHeaderText = binding.headerView as TextView
                val startsText = binding.contentView as TextView
                val infoText = binding.infoText
                val buttonItem = binding.actionButton

                nameCinemaText.text = item.title

                val ratingLabel = binding.ratingText
                val movieRating = item.movieRating
                ratingLabel.visibleIf(movieRating != null)
                ratingLabel.text = movieRating

                (binding.footerView as TextView).text = item.versionLabel
                binding.titleText.text = item.cinemaName

                LazyFactory.loadImage(binding.posterImage, item.smallPoster, R.drawable.cytatro_placeholder)

                infoText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        if (item.isShowingInfo) R.drawable.ic_arrow_up else R.drawable.ic_dropdown, 0)

                infoText.setOnClickListener(OptionClickListener(owner, item, 1))
                binding.backdropView.setOnClickListener(ActionClickListener(11, binding, item))

                buttonItem.text = "${sessionItem.formatTime()}"
                buttonItem.setBackgroundResource(item.availableSeatsLevel.backgroundRes)
                buttonItem.setOnClickListener(OptionClickListener(owner, item, 2))

                // The session has not started yet when its date is not before the reference time
                val sessionIsGood = sessionItem.sessionDate.millis >= sessionItem.getLocalMidnight().millis
                if (sessionIsGood) {
                    startsHeaderText.setText(R.string.now_starts_in)

                    // The countdown spans from the getLocalMidnight() value to sessionDate, so the
                    // Duration is their millisecond difference and is never negative inside this
                    // branch.
                    val duration = Duration(sessionItem.getLocalMidnight().millis, sessionItem.sessionDate.millis)
                    // minutes is the remainder within the hour and hours is the whole-hour count
                    // with no day cap: 7,500,000 ms is 125 minutes, which gives minutes 5 and
                    // hours 2.
                    val minutes = (duration.millis / (1000 * 60)) % 60
                    val hours = (duration.millis / (1000 * 60 * 60))

                    // Plural and singular forms: 2h 5m shows 2hrs. 5m., 1h 30m shows 1hr. 30m.,
                    // and under an hour only the minutes appear, so equal times show 0m.
                    startsText.text = when {
                        hours > 1 -> "${hours}hrs. ${minutes}m."
                        hours > 0 -> "${hours}hr. ${minutes}m."
                        else -> "${minutes}m."
                    }
                } else {
                    // A session date before the reference value shows the now and starting strings
                    // instead of a countdown.
                    startsText.setText(R.string.now)
                    startsHeaderText.setText(R.string.starting)
                }
            }
        }
    }

    companion object {
        private fun createBinding(group: ViewGroup, viewType: Int): ViewBinding {
            if (viewType == 1) {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_now_movie, group, false)
                return MainScreenBinding.bindView(view)
            } else {
                val view = LayoutInflater.from(group.context).inflate(R.layout.view_movie_header, group, false)
                return MovieDetailBinding2.bindMovieDetail(view)
            }
        }
    }
}
