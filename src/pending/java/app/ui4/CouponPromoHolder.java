package app.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CandyOptionBinding;
import app.events.EdgeSpacingDecoration;
import app.text.StringBuilderUtils;
import androidx.viewbinding.ViewBindings;
import com.cytatro.R;
import me.relex.circleindicator.CircleIndicator2;

import java.util.ArrayList;

/**
 * Holds a paged list of benefits with a page indicator. AutoScrollTask scrolls this holder's item
 * list.
 */
public final class CouponPromoHolder extends RecyclerView.ViewHolder {
   public final BenefitsAdapter adapter;
   public final CandyOptionBinding binding;

   public CouponPromoHolder(CouponBookAdapter owner, ViewGroup parent) {
      this(owner, bindView(StringBuilderUtils.inflate(parent, R.layout.item_coupon_book_promo, parent, false)));
   }

   private CouponPromoHolder(CouponBookAdapter owner, CandyOptionBinding binding) {
      super(binding.root);
      this.binding = binding;
      CircleIndicator2 indicator = binding.pageIndicator;
      RecyclerView recycler = binding.itemList;
      RecyclerView.Adapter currentAdapter = recycler.getAdapter();
      // wire the page indicator to the list and its snap helper
      a7.s0_2 snapHelper = new a7.s0_2();
      snapHelper.a(recycler);
      indicator.u0 = recycler;
      indicator.v0 = snapHelper;
      indicator.t0 = -1;
      // With no adapter attached yet, the indicator starts at 0 items.
      int itemCount = currentAdapter == null ? 0 : currentAdapter.getItemCount();
      int snapPosition;
      // The snap position stays -1 when there is no layout manager or no view to snap to.
      RecyclerView.LayoutManager layoutManager = indicator.u0.getLayoutManager();
      if (layoutManager == null) {
         snapPosition = -1;
      } else {
         View snapView = indicator.v0.e(layoutManager);
         if (snapView == null) {
            snapPosition = -1;
         } else {
            snapPosition = RecyclerView.LayoutManager.G(snapView);
         }
      }

      indicator.b(itemCount, snapPosition);
      RecyclerView.OnScrollListener indicatorListener = indicator.w0;
      ArrayList scrollListeners = recycler.q1;
      if (scrollListeners != null) {
         scrollListeners.remove(indicatorListener);
      }

      recycler.j(indicatorListener);
      // The adapter is created and connected to the indicator before it is attached to the list.
      BenefitsAdapter benefitsAdapter = new BenefitsAdapter(BenefitsAdapter.DIFF_CALLBACK, 0);
      benefitsAdapter.n(indicator.getAdapterDataObserver());
      this.adapter = benefitsAdapter;
      recycler.setNestedScrollingEnabled(false);
      recycler.setAdapter(this.adapter);
      // Spacing comes from the Margin dimension, in pixels.
      recycler.i(new EdgeSpacingDecoration(binding.root.getResources().getDimensionPixelSize(R.dimen.Margin)));
      // This listener is added after the adapter is set and receives the owner and this holder.
      recycler.j(new ScrollStateListener(0, owner, this));
   }

   /**
    * Looks up the indicator, then the list, and throws NullPointerException naming the first
    * missing ID. The root must be a LinearLayout.
    */
   private static CandyOptionBinding bindView(View view) {
      int missingId = R.id.indicator;
      CircleIndicator2 indicator = (CircleIndicator2)ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicator != null) {
         missingId = R.id.recycler;
         RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler);
         if (recycler != null) {
            return new CandyOptionBinding((LinearLayout)view, indicator, recycler);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
