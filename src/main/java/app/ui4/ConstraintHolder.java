package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.StepperFormBinding;

/**
 * ViewHolder used by {@link CandyAdapter}.
 */
public final class ConstraintHolder
        extends a7.y1_2
{
  public final CandyAdapter owner;
  public final StepperFormBinding binding;

  public ConstraintHolder(CandyAdapter owner, StepperFormBinding binding) {
    // The binding root must be a ConstraintLayout, or this cast throws.
    super((ConstraintLayout) binding.getRoot());
    this.owner = owner;
    this.binding = binding;
  }
}
