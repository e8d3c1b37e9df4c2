package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCategoryFilterBinding

/** A row of the home sub menu: its icon and title, in the category filter's layout. */
class ThemeOptionHolder(
    val binding: ItemCategoryFilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(group: ViewGroup) : this(
        ItemCategoryFilterBinding.inflate(LayoutInflater.from(group.context), group)
    )
}
