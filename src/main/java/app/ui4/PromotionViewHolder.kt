/*
 * Holds a promotion card's single poster, reusing the home card image id.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val posterImage: ImageView = view.findViewById(R.id.image_item_home)

}
