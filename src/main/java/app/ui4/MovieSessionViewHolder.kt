package app.ui4

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

/**
 * One showtime of a version: a button with its hour, coloured by how many seats are left.
 */
class MovieSessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val button: AppCompatButton = view.findViewById(R.id.button_movie_session)
}
