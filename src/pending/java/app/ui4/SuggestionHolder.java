/*
 * Holder whose item view is the ItemViewBinding itself, passed to super as a View. It also keeps
 * the binding and the owning SuggestionAdapter.
 */
package app.ui4;

import androidx.recyclerview.widget.RecyclerView;
import app.widget.ItemViewBinding;

/**
 * Holder for displaying suggestions in a list.
 */
public final class SuggestionHolder extends RecyclerView.ViewHolder {

    public final SuggestionAdapter adapter;
    public final ItemViewBinding itemBinding;

    public SuggestionHolder(SuggestionAdapter adapter, ItemViewBinding itemBinding) {
        super(itemBinding);
        this.adapter = adapter;
        this.itemBinding = itemBinding;
    }
}
