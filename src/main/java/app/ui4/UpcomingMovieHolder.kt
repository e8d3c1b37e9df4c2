/*
 * Holds the poster image and the ribbon text view of one upcoming-movie item, both looked up once
 * when the holder is created.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class UpcomingMovieHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image_item_home)
    val ribbon: TextView = view.findViewById(R.id.text_item_home_ribbon)
}
