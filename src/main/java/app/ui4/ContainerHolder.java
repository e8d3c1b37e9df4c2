/*
 * Row holder for a CouponAdapter that takes the binding's root, which must be a ConstraintLayout,
 * as its item view.
 */
package app.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.NowSettingsBinding;

public final class ContainerHolder extends RecyclerView.ViewHolder {
   public final NowSettingsBinding binding;
   public final CouponAdapter owner;

   public ContainerHolder(CouponAdapter owner, NowSettingsBinding binding) {
      super((ConstraintLayout)binding.root);
      this.owner = owner;
      this.binding = binding;
   }
}
