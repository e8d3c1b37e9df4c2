/*
 * Renders two kinds of rows from one holder class: a config header from an inflated binding, and
 * an option or preview line drawn in a text view built in code. Each public constructor picks the
 * view and records a view-type constant. bind then switches on that constant and casts both the
 * stored binding and the item to match. Clicks go to OptionClickListener, which gets the adapter,
 * the item and an action code.
 */
package app.ui4

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.toSpanned as toSpannedString
import app.databinding.ItemCandyBarConfigBinding
import app.dispatch.LoaderException
import app.text.asPrice
import themes.resolveAttr
import com.cytatro.R

/**
 * viewType is fixed per instance and must agree with the runtime type of binding, because bind
 * casts binding according to it.
 */
class OptionViewHolder private constructor(

    private val viewType: Int,
    private val listener: CandyBarDetailAdapter,
    private val binding: Any,
    itemView: View

) : AbstractItemHolder(itemView) {

    private constructor(listener: CandyBarDetailAdapter, binding: ItemCandyBarConfigBinding) :
        this(VIEW_TYPE_CANDY_BAR, listener, binding, binding.root)

    private constructor(listener: CandyBarDetailAdapter, textView: AppCompatTextView) :
        this(VIEW_TYPE_TEXT_BUTTON, listener, textView, textView)

    /**
     * Inflates the config row without attaching it to parent, as RecyclerView adds the view
     * itself.
     */
    constructor(listener: CandyBarDetailAdapter, parent: ViewGroup) : this(
        listener,
        ItemCandyBarConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    constructor(listener: CandyBarDetailAdapter, context: Context) : this(listener, createTextView(context))

    override fun bind(item: Item) {

        when (viewType) {

            VIEW_TYPE_CANDY_BAR -> with(item as CandyBarConfig) {

                val bind = binding as ItemCandyBarConfigBinding
                val context = bind.root.context

                // Picks the tag string and the theme attribute for its colour as one pair, so both
                // follow optionsRequired.
                val (optionStringRes, colourAttr) = if (optionsRequired) {
                    R.string.candy_bar_option_required_tag to R.attr.optionRequiredTagColor
                } else {
                    R.string.candy_bar_option_not_required_tag to R.attr.optionNotRequiredTagColor
                }

                // Configs with a parent get the smaller body style and size; top-level configs get
                // the screen-title style and medium size.
                val textType = if (hasParentOption) {
                    R.style.Text_Primary_Body_Regular to R.dimen.Text_xSmall
                } else {
                    R.style.Text_ScreenTitle to R.dimen.Text_Medium
                }

                // Only the config whose id equals this fixed string shows a localized commentary
                // name instead of its own name.
                val configName = if (id == "com.cytatro.CandyBarItemDetailsAdapter.ItemDetail.Config.COMMENTARY_CONFIG_ID") {
                    context.getString(R.string.candy_bar_detail_config_name_commentary)
                } else {
                    name
                }

                bind.textCandyConfigName.run {
                    // Size is applied after the appearance because setTextAppearance can also set
                    // a text size from the style, which would otherwise replace the dimension.
                    setTextAppearance(context, textType.first)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textType.second))
                    // Builds the name, a space and then the tag, with only the tag coloured by the
                    // resolved attribute's raw colour value.
                    text = SpannableStringBuilder(configName).append(
                        " ",
                    ).append(
                        context.getString(optionStringRes),
                        ForegroundColorSpan(context.resolveAttr(colourAttr).data),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    ).toSpannedString()
                }

                bind.buttonCandyConfigToggleExpansion.run {
                    setImageResource(if (isExpanded) {
                        R.drawable.ic_keyboard_arrow_up
                    } else {
                        R.drawable.ic_keyboard_arrow_down
                    })
                }

                // One listener with action 0 serves both the whole row and the arrow button, so
                // either tap is handled the same way.
                val clickListener = OptionClickListener(listener, this, 0)
                bind.root.setOnClickListener(clickListener)
                bind.buttonCandyConfigToggleExpansion.setOnClickListener(clickListener)
            }

            VIEW_TYPE_TEXT_BUTTON -> with(binding as AppCompatTextView) {

                when (item) {

                    is OptionItem -> {

                        val isSelected = item.isSelected
                        val price = item.price
                        val context = context

                        text = buildString {
                            append(item.name)
                            // The price suffix appears only for positive prices; with price 0 the
                            // text is just the option name.
                            if (price > 0) {
                                append(" + ")
                                append(context.getString(R.string.price_placeholder, price.asPrice))
                            }
                        }

                        // Single options show radio-button images and the others show checkboxes,
                        // each in a selected or unselected form.
                        val drawableRes = when {
                            item.isSingleOption -> when {
                                isSelected -> R.drawable.ic_radio_button_selected
                                !isSelected -> R.drawable.ic_radio_button_unselected
                                else -> throw LoaderException(13)
                            }
                            !item.isSingleOption -> when {
                                isSelected -> R.drawable.ic_checkbox_selected
                                !isSelected -> R.drawable.ic_checkbox
                                else -> throw LoaderException(13)
                            }
                            else -> throw LoaderException(13)
                        }

                        setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)

                        setOnClickListener(OptionClickListener(listener, item, 1))

                    }

                    else -> {

                        // Any item that is not an OptionItem must be an OptionsPreviewItem, or
                        // this cast throws ClassCastException.
                        item as OptionsPreviewItem
                        text = item.preview
                        // Drawables and the click listener are cleared because a recycled view may
                        // still carry them from an earlier option row.
                        setCompoundDrawables(null, null, null, null)

                        setOnClickListener(null)

                    }

                }

            }

        }

    }

    companion object {

        private const val VIEW_TYPE_CANDY_BAR = 0
        private const val VIEW_TYPE_TEXT_BUTTON = 1

        /**
         * The text view fills the row width, wraps its height, has only a bottom margin and keeps
         * padding between its text and drawable.
         */
        private fun createTextView(context: Context) = AppCompatTextView(context).apply {

            val horizontalMargin = 0
            val topMargin = 0
            val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.Margin)

            setLayoutParams(ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(
                    horizontalMargin,
                    topMargin,
                    horizontalMargin,
                    bottomMargin,
                )
            })

            compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.Margin_xxSmall)

            val textStyle = R.style.Text_Primary_Body_Regular
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.Text_Small))
            setTextAppearance(context, textStyle)

            // Resolves the theme's selectableItemBackground so taps on the row show the platform
            // press feedback.
            val pressFeedbackDrawable = context.resolveAttr(android.R.attr.selectableItemBackground)
            setBackgroundResource(pressFeedbackDrawable.resourceId)

        }

    }

}
