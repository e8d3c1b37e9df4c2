/*
 * Row holder that keeps a prebuilt FeaturedMovieBinding and its LoopLevelAdapter owner, so binding
 * code reaches the row's views through the binding.
 */
package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FeaturedMovieBinding;

/**
 * binding.getRoot() must be a ConstraintLayout; it becomes the holder's item view.
 */
public final class CheckoutSummaryHolder extends RecyclerView.ViewHolder {
   public final LoopLevelAdapter owner;
   public final FeaturedMovieBinding binding;

   public CheckoutSummaryHolder(LoopLevelAdapter owner, FeaturedMovieBinding binding) {
      super((ConstraintLayout)binding.getRoot());
      this.owner = owner;
      this.binding = binding;
   }
}
