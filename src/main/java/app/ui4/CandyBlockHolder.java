package app.ui4;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryBlockBinding;

import com.cytatro.R;

/**
 * ViewHolder for the Candy Block in the recycler view.
 * Contains a nested RecyclerView for candy items.
 */
public final class CandyBlockHolder extends RecyclerView.ViewHolder {

    public final ItemCategoryBlockBinding binding;
    public final CandyAdapter adapter;

    /**
     * Every block shares state.viewPool, so candy rows can be recycled across blocks.
     */
    public CandyBlockHolder(BlockStateHolder state, ItemCategoryBlockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Initialize nested adapter

        this.adapter = new CandyAdapter(
                state.showAddButton,
                state.onAddClick,
                state.onRemoveClick,
                state.onEditClick,
                state.onFavoriteClick
        );

        // Setup nested RecyclerView
        RecyclerView candyListRecycler = binding.itemsRecycler;
        candyListRecycler.setRecycledViewPool(state.viewPool);
        candyListRecycler.setAdapter(adapter);

        // The empty message is set once when the holder is built, not on each bind.
        binding.emptyMessageText.setText(R.string.candy_bar_block_empty_message);
    }
}
