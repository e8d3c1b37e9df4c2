/*
 * Holds the cinema name text view of a cinema selection row, looked up once when the holder is
 * created.
 */
package app.ui4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class CinemaSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val text: TextView = view.findViewById(R.id.text_item_select_cinema)
}
