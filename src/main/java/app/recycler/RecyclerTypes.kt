package app.recycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The list types the adapters name: RecyclerView's own holder, adapter and list adapter. */
typealias RecyclerViewHolder = RecyclerView.ViewHolder

typealias RecyclerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>

typealias RecyclerListAdapter = ListAdapter<Any, RecyclerView.ViewHolder>
