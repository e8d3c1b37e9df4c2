/*
 * Shows either sign-up benefit text lines (viewType 0) or seat type legend rows (any other value),
 * chosen once by the constructor value and never by position. In text mode, items is an ArrayList
 * of strings whose starred parts get the holder's color span. In seat type mode, items holds
 * SeatTypeViewModel entries assigned from outside. Each entry is shown with an image and a label,
 * and is hidden when its ShowReference is NEVER.
 */
package app.ui4

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.SeatTypeViewModel
import app.cinema.model.ShowReference
import app.image.loadImage
import views.hide
import com.bumptech.glide.c_2
import com.cytatro.R

class OptionsAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only viewType 1 starts without a list, so items must be assigned before that adapter is
     * used, or reading it throws.
     */
    lateinit var items: List<Any>

    init {
        // Seat type mode (1) receives its list later
        if (viewType != 1) {
            items = ArrayList()
        }
    }

    override fun getItemCount() = when (viewType) {
        // In mode 0, items must stay an ArrayList, since both this count and the bind cast it.
        0 -> (items as ArrayList<*>).size
        else -> items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ie_sign_up_option_benefit, parent, false)
            SignUpOptionViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_seat_type, parent, false)
            LoadingHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val h = holder as SignUpOptionViewHolder
                val itemAsText = (items as ArrayList<*>)[position] as String
                val spannableString = SpannableStringBuilder(itemAsText)
                var start = -1
                var end: Int
                // Text between a pair of '*' gets the highlight span and the markers are removed
                while (true) {
                    // For example, "Get *free* popcorn" finds markers at 4 and 9 and spans 4..10.
                    // Dropping the first marker shrinks the span to 4..9; the second marker, now
                    // at 8, is dropped next, leaving "free" at 4..8 highlighted. A lone trailing
                    // '*' stays as literal text.
                    start = spannableString.indexOf("*", start + 1)
                    if (start != -1) {
                        end = spannableString.indexOf("*", start + 1)
                        if (end == -1) {
                            break
                        }
                        spannableString.setSpan(h.colorSpan, start, end + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.delete(start, start + 1)
                        spannableString.delete(end - 1, end)
                        // The two deletions shift later text left by two, so the next search
                        // restarts at start - 1 and skips no shifted character.
                        start -= 2
                    } else {
                        break
                    }
                }
                h.text.text = SpannedString.valueOf(spannableString)
            }

            else -> {
                val h = holder as LoadingHolder
                val item = items[position] as SeatTypeViewModel
                val status = item.status
                val image = item.image
                val view: View = h.itemView

                // Hide when the seat type is never shown in the reference
                if (item.showReference == ShowReference.NEVER) {
                    view.hide()
                } else {
                    // VISIBLE is set explicitly so that a recycled row hidden for an earlier item
                    // shows again.
                    view.visibility = View.VISIBLE
                }

                // Load image by URL with fallback or drawable resource
                val imageView = view.findViewById<AppCompatImageView>(R.id.image_seat_type)
                // Views are looked up on each bind; a layout lacking either view simply skips that
                // part.
                if (imageView != null) {
                    if (!image.isNullOrBlank()) {
                        imageView.loadImage(image, c_2.y(status))
                    } else {
                        imageView.setImageResource(c_2.y(status))
                    }
                }

                // Set label text
                val textView = view.findViewById<AppCompatTextView>(R.id.text_seat_label)
                if (textView != null) {
                    textView.text = item.label
                }
            }
        }
    }
}
