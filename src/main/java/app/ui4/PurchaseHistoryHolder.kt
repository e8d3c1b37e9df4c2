/*
 * Holds the text and image views of one purchase-history row, each looked up by id once when the
 * holder is created, so binding code avoids repeated findViewById calls. @JvmField exposes them to
 * Java callers as plain fields rather than getters.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class PurchaseHistoryHolder(view: View): RecyclerView.ViewHolder(view){
    @JvmField val movieName: TextView = view.findViewById(R.id.text_item_purchase_history_name_movie)
    @JvmField val cinemaName: TextView = view.findViewById(R.id.text_item_purchase_history_cinema)
    @JvmField val date: TextView = view.findViewById(R.id.text_item_purchase_history_date)
    @JvmField val hour: TextView = view.findViewById(R.id.text_item_purchase_history_hour)
    @JvmField val tickets: TextView = view.findViewById(R.id.text_item_purchase_history_tickets)
    @JvmField val image: ImageView = view.findViewById(R.id.image_item_purchase_history)
}
