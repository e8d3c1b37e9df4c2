/*
 * Holder over a StepperFormBinding whose root must be a RelativeLayout, or the cast throws
 * ClassCastException.
 */
package app.ui4;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.StepperFormBinding;

public final class RelativeLayoutHolder
        extends RecyclerView.ViewHolder {

  public final StepperFormBinding binding;

  public RelativeLayoutHolder(StepperFormBinding binding) {
    super((RelativeLayout) binding.getRoot());
    this.binding = binding;
  }

}
