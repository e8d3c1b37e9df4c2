package app.widgets

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * A spinner's texts whose last entry is the prompt. The count leaves the prompt out, so it is
 * not offered in the drop-down, yet selecting position [getCount] shows it. The screens pass kind 7.
 */
class SimpleTextAdapter(context: Context, @LayoutRes layout: Int, texts: List<String>, kind: Int) :
    ArrayAdapter<String>(context, layout, texts) {

    override fun getCount(): Int = super.getCount() - 1
}
