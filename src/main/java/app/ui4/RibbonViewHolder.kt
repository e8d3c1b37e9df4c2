/*
 * Wraps a row view and finds its ribbon TextView once, when the holder is created.
 */
package app.ui4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class RibbonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ribbonText: TextView = view.findViewById(R.id.text_item_movie_ribbon)
}
