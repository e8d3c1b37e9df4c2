/*
 * Renders a diffed list of IEAction rows, each with a title, a subtitle, an icon chosen by the
 * action's type and a click listener. onCreateViewHolder inflates the row layout into an
 * ActionButtonHolder owned by this adapter. onBindViewHolder fills that holder from the item at
 * the position, so every item in the list must be an IEAction.
 */
package app.ui4

import android.view.ViewGroup
import app.dispatch2.ActionClickListener
import app.dispatch2.DispatchLambda
import app.recycler.RecyclerListAdapter
import app.recycler.RecyclerViewHolder
import app.viewmodel2.IEAction
import app.viewmodel2.IEActionType
import app.views.inflate
import com.cytatro.R

/**
 * Un adapter para un boton, y que tenga un listener.
 */
class ActionButtonAdapter(val listener: DispatchLambda) : RecyclerListAdapter(DIFF_CALLBACK) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = group.inflate(R.layout.item_ie_action_button)
        return ActionButtonHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as ActionButtonHolder
        val item = getItem(position) as IEAction

        holder.title.text = item.title
        holder.subtitle.text = item.subtitle

        // Each of the five listed types maps to its own drawable for the row icon.
        when (item.type) {
            IEActionType.CARD_LINKING -> holder.icon.setImageResource(R.drawable.ic_ie_action_card_linking)
            IEActionType.SIGN_UP -> holder.icon.setImageResource(R.drawable.ic_ie_action_sign_up)
            IEActionType.MIGRATION -> holder.icon.setImageResource(R.drawable.ic_ie_action_migrate)
            IEActionType.RENEWAL -> holder.icon.setImageResource(R.drawable.ic_ie_action_renewal)
            IEActionType.PACKAGES -> holder.icon.setImageResource(R.drawable.ic_loop_packages)
        }

        // The listener is rebuilt on every bind so that it carries the item now at this position.
        holder.rootView.setOnClickListener(ActionClickListener(22, holder.owner, item))
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Any>(11)
    }
}
