package app.ui4

import android.view.View
import android.widget.TextView
import com.cytatro.R

class RibbonViewHolder(view: View) : a7.y1_2(view) {

    /**
     * Construction fails if the inflated layout has no text_item_movie_ribbon view.
     */
    val ribbonText: TextView = view.findViewById(R.id.text_item_movie_ribbon)
}
