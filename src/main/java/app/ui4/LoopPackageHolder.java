/*
 * Row holder for one loop package that keeps its MovieDetailBinding2 and LoopPackageAdapter owner
 * for binding code to reach.
 */
package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MovieDetailBinding2;

/**
 * binding.getRoot() must be a ConstraintLayout; it becomes the holder's item view.
 */
public final class LoopPackageHolder extends RecyclerView.ViewHolder {
   public final MovieDetailBinding2 binding;
   public final LoopPackageAdapter owner;

   public LoopPackageHolder(LoopPackageAdapter owner, MovieDetailBinding2 binding) {
      super((ConstraintLayout)binding.getRoot());
      this.owner = owner;
      this.binding = binding;
   }
}
