package app.ui4;

import android.widget.RelativeLayout;

import app.databinding.StepperFormBinding;

public final class RelativeLayoutHolder
        extends a7.y1_2 {

  public final StepperFormBinding binding;

  public RelativeLayoutHolder(StepperFormBinding binding) {
    // The binding root must be a RelativeLayout, or this cast throws.
    super((RelativeLayout) binding.getRoot());
    this.binding = binding;
  }

}
