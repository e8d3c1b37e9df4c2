/*
 * Row holder that takes the binding's container, which must be a ConstraintLayout, as its item
 * view and keeps the binding.
 */
package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MovieDetailFragmentBinding;

public final class CinemaBenefitHolder extends RecyclerView.ViewHolder {
   public final MovieDetailFragmentBinding binding;

   public CinemaBenefitHolder(MovieDetailFragmentBinding binding) {
      super((ConstraintLayout)binding.container);
      this.binding = binding;
   }
}
