/*
 * Lists the ticket's extra links as full-width buttons built in code, with no layout file. A tap
 * starts an ACTION_VIEW activity from the fragment, and the link's target is chosen only when the
 * tap happens.
 */
package app.ui4

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.LabelItem
import app.screens.TicketCompleteFragment

/**
 * The ticket's extra buttons: each shows its label and opens its URL (description), or its deep
 * link (code) when it has no URL.
 */
class ExtraButtonsAdapter(val fragment: TicketCompleteFragment) :
    ListAdapter<LabelItem, ExtraButtonsAdapter.Holder>(object : DiffUtil.ItemCallback<LabelItem>() {
        /**
         * Rows match by id. The content check covers the label and both targets, so a change to
         * any of them rebinds the row.
         */
        override fun areItemsTheSame(oldItem: LabelItem, newItem: LabelItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LabelItem, newItem: LabelItem) =
            oldItem.label == newItem.label && oldItem.code == newItem.code && oldItem.description == newItem.description
    }) {

    class Holder(val button: AppCompatButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        AppCompatButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.button.text = item.label
        holder.button.setOnClickListener {
            // A null or blank description falls back to code; when both are null or blank, the tap
            // does nothing. Example: a description of spaces and a non-blank code open the code.
            val target = item.description?.takeIf { it.isNotBlank() } ?: item.code?.takeIf { it.isNotBlank() }
            if (target != null) {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // parsed uri.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
            }
        }
    }
}
