/*
 * Holds the benefit text view of a sign-up option row, plus one foreground color span built from
 * the theme's secondary text color, which OptionsAdapter applies to text between '*' markers.
 */
package app.ui4

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewUtils.resolveAttribute as resolveThemeAttr
import com.cytatro.R

class SignUpOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val text: AppCompatTextView = view.findViewById(R.id.text_ie_sign_up_option_benefit)
    val colorSpan = ForegroundColorSpan(
        resolveThemeAttr(view.context, R.attr.textColorSecondary).data
    )
}
