/*
 * Caches a movie version row's label and its nested sessions RecyclerView, both looked up once at
 * creation.
 */
package app.ui4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class MovieVersionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val versionText: TextView = view.findViewById(R.id.text_movie_item_version)
    val sessionsRecycler: RecyclerView = view.findViewById(R.id.recycler_movie_item_sessions)

}
