package app.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * A spinner adapter whose last entry is a hint: it is kept in the list, so the spinner can show
 * it, but it is not counted, so the drop-down never offers it as a choice.
 */
class ArrayAdapterFixed(context: Context, resource: Int, items: List<String>) :
    ArrayAdapter<String>(context, resource, items) {

    override fun getCount(): Int = maxOf(super.getCount() - 1, 0)
}
