/*
 * Shows a message text and image for an empty list, inflating its own layout and filling both from
 * styled XML attributes at construction, then making itself visible.
 */
package com.cytatro.cytatro.views.others

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytatro.R
import app.viewutil.ViewVisibility

class EmptyListMessageView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.Billboard_EmptyListMessageView),
    attrs,
    R.style.Billboard_EmptyListMessageView
){
    private val messageTextView: AppCompatTextView
    private val messageImageView: ImageView

    /**
     * Null or blank values are ignored, leaving the previous text both stored and shown.
     */
    var text: String? = null
        set(value) {
            if(value != null && !value.isBlank()) {
                field = value
                messageTextView.text = value
            }
        }

    /**
     * A null value is ignored; any other value is taken as a drawable resource id and loaded from
     * the view's context.
     */
    var image: Int? = null
        set(value) {
            if(value != null){
                field = value
                messageImageView.setImageDrawable(context.getDrawable(value))
            }
        }

    init {
        inflate(context, R.layout.view_message_empty_list, this)
        messageTextView = findViewById(R.id.textMessageEmptyList)
        messageImageView = findViewById(R.id.imageMessageEmptyList)
        // The text and image views are found before these setter calls, which write to them; a
        // missing image attribute falls back to a transparent color resource.
        context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyListMessageView, 0, 0).apply {
            try {
                // index 1: message text, index 0: image resource
                text = getString(1)
                image = getResourceId(0, android.R.color.transparent)
            }finally {
                recycle()
            }
        }
        ViewVisibility.show(this)
    }

}
