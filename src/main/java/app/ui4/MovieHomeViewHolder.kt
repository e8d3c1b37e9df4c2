/*
 * Looks up a home movie card's poster, video preview and ribbon views once, for HomeMoviesAdapter
 * to bind.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class MovieHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Matches the default 0 that getItemViewType returns when an adapter does not override it.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }

    val imageView: ImageView = view.findViewById(R.id.image_item_home)
    val videoView: VideoView = view.findViewById(R.id.video_item_home)
    val ribbonView: TextView = view.findViewById(R.id.text_item_home_ribbon)

}
