/*
 * Serves three kinds of candy-bar detail rows through one holder: an editable commentary field
 * (type 0), a plain text block (type 1) and an image (type 2). The binding field holds either a
 * CandyOptionBinding or the row view itself. bind casts it according to viewType. The public
 * constructors decide which form a holder gets. The listener-and-parent constructor always gives
 * type 0, and the context constructor builds a bare text or image view.
 */
package app.ui4

import android.content.Context
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.CandyOptionBinding
import app.dispatch2.ClickDispatcher
import app.imaging.LazyFactory
import com.cytatro.R

/**
 * bind casts binding per viewType: type 0 needs a CandyOptionBinding, type 1 a text view, any
 * other value an image view.
 */
class MultiTypeViewHolder private constructor(
    val viewType: Int,
    itemView: View,
    val binding: Any
) : AbstractItemHolder(itemView) {

    /**
     * Builds the view in code: an image for type 2, a text view for any other type.
     */
    constructor(context: Context, viewType: Int) : this(viewType, createView(context, viewType))

    /**
     * The view is passed as both itemView and binding, so bind can cast it straight to its widget
     * type.
     */
    private constructor(viewType: Int, view: View) : this(viewType, view, view)

    /**
     * Always type 0, with the commentary layout inflated into the parent without attaching it.
     */
    constructor(listener: CandyBarDetailAdapter, parent: ViewGroup) :
        this(0, createCommentaryBinding(listener, parent))

    private constructor(viewType: Int, binding: CandyOptionBinding) :
        this(viewType, binding.root, binding)

    companion object {
        private fun createView(context: Context, viewType: Int): View {
            if (viewType == 2) {
                val image = AppCompatImageView(context, null)
                image.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // adjustViewBounds lets the image's height follow its aspect ratio while the width
                // matches the parent.
                image.adjustViewBounds = true
                return image
            }
            val text = AppCompatTextView(context, null)
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.Margin_Large)
            text.layoutParams = params
            text.setTextAppearance(context, R.style.Text_Primary_Body_Regular)
            // The pixel dimension is not scaled again. It is set after the
            // text appearance so it overrides the style's size.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.Text_Small))
            return text
        }

        private fun createCommentaryBinding(
            listener: CandyBarDetailAdapter,
            parent: ViewGroup
        ): CandyOptionBinding {
            val binding = CandyOptionBinding.bindCandyOption(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_candy_bar_option_commentary,
                    parent, false
                )
            )
            // The binding's pageIndicator is cast to the comment edit field.
            val input = binding.pageIndicator as AppCompatEditText
            // "Done" action on a multi-line field with sentence capitalization
            input.imeOptions = EditorInfo.IME_ACTION_DONE
            // setRawInputType changes only the type reported to the keyboard, leaving the field's
            // own key handling as set up by the layout.
            input.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            // Registered once at creation, so the setText call in bind also fires this watcher.
            input.addTextChangedListener(
                FieldTextWatcher(
                    0,
                    binding,
                    listener
                )
            )
            (binding.itemList as AppCompatImageButton).setOnClickListener(
                ClickDispatcher(
                    binding,
                    19
                )
            )
            return binding
        }
    }

    override fun bind(item: Item) {
        when (viewType) {
            0 -> {
                item as CommentaryOption
                val text = binding as CandyOptionBinding
                val input = text.pageIndicator as AppCompatEditText
                val value = item.comment
                // Restores the stored comment whenever the holder is bound to an item.
                input.setText(value)
                // Puts the cursor at the end: a 6-character comment gives position 6, and an empty
                // one gives 0.
                input.setSelection(value.length)
            }
            1 -> {
                item as DescriptionItem
                (binding as AppCompatTextView).setText(item.text)
            }
            else -> {
                item as CandyBarImageItem
                LazyFactory.loadImage(
                    binding as AppCompatImageView,
                    item.imageUrl
                )
            }
        }
    }
}
