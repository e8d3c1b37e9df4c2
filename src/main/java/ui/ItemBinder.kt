package ui

import androidx.recyclerview.widget.RecyclerView

/** Shows a page's items in a list. */
interface ItemBinder : (RecyclerView, List<*>) -> Unit
