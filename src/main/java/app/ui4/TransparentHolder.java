/*
 * Row holder that inflates a category filter layout using the parent and paints the root with the
 * platform transparent color, so whatever lies behind the row shows through.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryFilterBinding;

public final class TransparentHolder extends RecyclerView.ViewHolder {
   public final ItemCategoryFilterBinding binding;

   public TransparentHolder(ViewGroup parent) {
      this(ItemCategoryFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent), parent);
   }

   private TransparentHolder(ItemCategoryFilterBinding binding, ViewGroup parent) {
      super(binding.getRoot());
      // The parent is used only for its context here, and the holder keeps no reference to it.
      binding.getRoot().setBackgroundColor(parent.getContext().getColor(android.R.color.transparent));
      this.binding = binding;
   }
}
