/*
 * Row holder for a category block that runs its own CouponAdapter list inside a CouponBookAdapter
 * row.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryBlockBinding;

public final class NestedListHolder extends RecyclerView.ViewHolder {
   public final CouponAdapter adapter;
   public final ItemCategoryBlockBinding binding;

   public NestedListHolder(CouponBookAdapter owner, ViewGroup parent) {
      this(owner, ItemCategoryBlockBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
   }

   private NestedListHolder(CouponBookAdapter owner, ItemCategoryBlockBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The inner adapter gets the owner's listener cast to a Kotlin Function1, and a listener of
      // another type throws here.
      this.adapter = new CouponAdapter((kotlin.jvm.functions.Function1) owner.listener);
      RecyclerView recycler = binding.itemsRecycler;
      recycler.setAdapter(this.adapter);
      // Blocks from the same owner share one pool, so row views are reused across their inner
      // lists.
      recycler.setRecycledViewPool(owner.indicatorHandler);
   }
}
