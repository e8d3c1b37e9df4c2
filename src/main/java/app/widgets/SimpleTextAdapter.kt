package app.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Space
import androidx.annotation.LayoutRes

/**
 * A spinner's texts with a prompt, last unless [promptFirst]. A last prompt is left out of the
 * count, so it is not offered in the drop-down, yet selecting position [getCount] shows it. A
 * first prompt is shown when selected, while its drop-down row is empty and can't be picked.
 * The kind the screens pass (4 to 7) is not read.
 */
class SimpleTextAdapter(
    context: Context, @LayoutRes layout: Int, texts: List<String>, kind: Int, private val promptFirst: Boolean = false
) : ArrayAdapter<String>(context, layout, texts) {

    override fun getCount(): Int = super.getCount() - if (promptFirst) 0 else 1

    override fun isEnabled(position: Int): Boolean = !promptFirst || position > 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (isEnabled(position)) super.getDropDownView(position, convertView?.takeIf { it !is Space }, parent) else Space(context)
}
