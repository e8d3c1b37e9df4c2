package lists

import androidx.recyclerview.widget.RecyclerView

/** Holds the list a position is posted to (LambdaAdapter kind 1). */
class RecyclerHolder(@JvmField val recyclerView: RecyclerView?)
