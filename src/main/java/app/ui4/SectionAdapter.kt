package app.ui4

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.EmptyPopupIcon
import app.cinema.model.PopupButtonViewModel
import app.cinema.model.PopupTextStyle
import app.cinema.model.PopupTextViewModel
import models.NewsItem
import app.cinema.model.TextItem
import app.cinema.model.UrlPopupIcon
import app.dispatch2.ActionClickListener
import app.popup.IePopupDialogFragment
import com.bumptech.glide.Glide
import com.cytatro.R

/**
 * A vertical list of plain rows built in code. [source] takes the taps: a text row's label goes to
 * it as a function, a schedule row to it as an item listener, and a popup's button to it as the
 * popup. The popup's rows are its texts, icons, buttons and, after a purchase, the closing
 * "don't show again" checkbox, which the popup reads back as the last row.
 */
class SectionAdapter(val source: Any?) : a7.x0_2() {

    var items: List<*> = emptyList<Any>()

    constructor(items: List<Any?>, popup: IePopupDialogFragment) : this(popup) {
        this.items = items
    }

    override fun a(): Int = items.size

    override fun c(position: Int): Int = when (items[position]) {
        is UrlPopupIcon -> ICON
        is PopupButtonViewModel -> BUTTON
        is EmptyPopupIcon -> CHECKBOX
        else -> TEXT
    }

    override fun h(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = when (viewType) {
            ICON -> AppCompatImageView(context).apply { adjustViewBounds = true }
            BUTTON -> AppCompatButton(context)
            CHECKBOX -> AppCompatCheckBox(context).apply { setText(R.string.popup_dont_show_again) }
            else -> AppCompatTextView(context)
        }
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DelegateHolder(this, view)
    }

    override fun g(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is PopupTextViewModel -> (view as TextView).apply {
                text = item.text
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    when (item.style) {
                        PopupTextStyle.TITLE -> 20f
                        PopupTextStyle.BODY -> 16f
                        PopupTextStyle.SMALL_PRINT -> 12f
                    }
                )
            }
            is UrlPopupIcon -> Glide.with(view).load(item.url).into(view as AppCompatImageView)
            is PopupButtonViewModel -> (view as AppCompatButton).apply {
                text = item.label
                setOnClickListener(ActionClickListener(24, item, this@SectionAdapter))
            }
            is TextItem -> (view as TextView).apply {
                text = item.label
                setOnClickListener(ActionClickListener(9, this@SectionAdapter, item))
            }
            is NewsItem -> (view as TextView).apply {
                text = item.title
                setOnClickListener(ActionClickListener(27, this@SectionAdapter, item))
            }
        }
    }

    private companion object {
        const val TEXT = 0
        const val ICON = 1
        const val BUTTON = 2
        const val CHECKBOX = 3
    }
}
