/*
 * Holder that casts the StepperFormBinding root to ConstraintLayout, and throws ClassCastException
 * otherwise. It keeps the owning CandyAdapter and the binding.
 */
package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.StepperFormBinding;

/**
 * ViewHolder used by {@link CandyAdapter}.
 */
public final class ConstraintHolder
        extends RecyclerView.ViewHolder
{
  public final CandyAdapter owner;
  public final StepperFormBinding binding;

  public ConstraintHolder(CandyAdapter owner, StepperFormBinding binding) {
    super((ConstraintLayout) binding.getRoot());
    this.owner = owner;
    this.binding = binding;
  }
}
