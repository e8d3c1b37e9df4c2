/*
 * Supplies a horizontal row of home-screen movie cards from the movies list, sized so that two and
 * a half cards fit across the display. Creation inflates a card and fixes its width to itemWidth.
 * Binding fills the poster, a session-type ribbon and a video preview. Each part is hidden when
 * its source is missing, so a recycled card never shows the previous movie's content.
 */
package app.ui4

import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.MovieViewModel
import app.dispatch2.ActionClickListener
import app.focus.FragmentFocusListener
import app.imaging.LazyFactory
import app.views.ViewUtils
import app.media.ErrorListener
import app.screens.HomeSectionListener
import app.viewutil.ViewVisibility
import com.cytatro.R

class HomeMoviesAdapter(
    val listener: HomeSectionListener,
    itemSpacing: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole; getItemCount and onBindViewHolder read it directly.
     */
    var movies: List<MovieViewModel> = arrayListOf()
    /**
     * Computed once in init and applied to every created card.
     */
    val itemWidth: Int

    init {
        // Two and a half items fit across the screen, minus the spacing around the visible ones
        val horizontalItems = 2.5
        // Uses the full device display width, not the width of the parent RecyclerView.
        val size = Resources.getSystem().displayMetrics.widthPixels
        // Example: a 1080 px display with 16 px spacing gives 2 + 1 = 3 gaps, so (1080 - 48) / 2.5
        // = 412.8, truncated to 412 px.
        this.itemWidth =
            ((size - (horizontalItems.toInt() + 1) * itemSpacing).toFloat() / horizontalItems).toInt()
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.item_home_movies)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // Overriding the inflated width here makes every card the same size, whatever the layout
        // file declares.
        layoutParams.width = this.itemWidth
        return MovieHomeViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MovieHomeViewHolder
        val item = movies[position]
        // Set on every bind because holders are reused for different movies.
        holder.itemView.setOnClickListener(ActionClickListener(19, this, item))
        val imageView = holder.imageView
        val ribbonView = holder.ribbonView
        val videoView = holder.videoView
        val posterUrl = item.getImageUrl()
        // getImageUrl() supplies the poster address here, and the placeholder shows until the
        // image loads.
        if (posterUrl != null) {
            ViewVisibility.setVisible(imageView, true)
            LazyFactory.loadImageWithPlaceholder(
                imageView,
                posterUrl,
                R.drawable.cytatro_placeholder
            )
        } else {
            ViewVisibility.setVisible(imageView, false)
        }
        // Only the first session decides the ribbon; a null or empty session list hides it.
        val showType = item.sessions?.firstOrNull()
        val showTypeName = showType?.typeName
        // A blank type name is treated the same as a missing one, so no empty ribbon is shown.
        if (showType != null && showTypeName != null && !showTypeName.isBlank()) {
            ribbonView.setVisibility(View.VISIBLE)
            ribbonView.setText(showTypeName)
            // Text and background colors come from theme attributes chosen by the session's sale
            // type, resolved against the ribbon's context.
            ribbonView.setTextColor(
                ViewVisibility.resolveAttribute(
                    ribbonView.getContext(),
                    showType.resolveSaleType().textColorAttr
                )
                    .data
            )
            ribbonView.setBackgroundColor(
                ViewVisibility.resolveAttribute(
                    ribbonView.getContext(),
                    showType.resolveSaleType().backgroundColorAttr
                )
                    .data
            )
        } else {
            // INVISIBLE rather than GONE keeps the ribbon's space, so the card layout does not
            // shift between items.
            ribbonView.setVisibility(View.INVISIBLE)
        }
        // The video address is read from the synopsis field; a null or blank value hides the video
        // view.
        val videoUrl = item.synopsis
        if (videoUrl != null && !videoUrl.isBlank()) {
            ViewVisibility.setVisible(videoView, true)
            // The listeners are attached before setVideoURI, so they are in place when preparation
            // starts.
            val onPreparedListener = VideoPreparedListener(holder)
            videoView.setOnPreparedListener(onPreparedListener)
            val videoFocusListener =
                FragmentFocusListener(holder, 9)
            videoView.setOnFocusChangeListener(videoFocusListener)
            val videoErrorListener2 =
                ErrorListener(1)
            videoView.setOnErrorListener(videoErrorListener2)
            videoView.setVideoURI(Uri.parse(item.synopsis))
            // Playback starts right away on every bind that has a video.
            videoView.start()
        } else {
            ViewVisibility.setVisible(videoView, false)
        }
    }

}
