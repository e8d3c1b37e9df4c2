/*
 * Row holder for the coupon book promo block, a list of benefits with a circle page indicator.
 * bindView checks that the indicator and the list both exist. The private constructor then joins
 * the list to the indicator, installs a BenefitsAdapter and adds a ScrollStateListener tied to the
 * CouponBookAdapter owner. AutoScrollTask uses this holder's binding to post scrolls to the same
 * list.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CandyOptionBinding;
import app.events.EdgeSpacingDecoration;
import app.views.ViewUtils;
import androidx.viewbinding.ViewBindings;
import com.cytatro.R;
import me.relex.circleindicator.CircleIndicator2;

public final class CouponPromoHolder extends RecyclerView.ViewHolder {
   public final BenefitsAdapter adapter;
   public final CandyOptionBinding binding;

   public CouponPromoHolder(CouponBookAdapter owner, ViewGroup parent) {
      this(owner, bindView(ViewUtils.inflate(parent, R.layout.item_coupon_book_promo)));
   }

   private CouponPromoHolder(CouponBookAdapter owner, CandyOptionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      CircleIndicator2 indicator = (CircleIndicator2) binding.pageIndicator;
      RecyclerView recycler = (RecyclerView) binding.itemList;
      // wire the page indicator to the list and its snap helper
      a7.s0_2 snapHelper = new a7.s0_2();
      snapHelper.a(recycler);
      indicator.attachToRecyclerView(recycler, snapHelper);
      BenefitsAdapter benefitsAdapter = new BenefitsAdapter(BenefitsAdapter.DIFF_CALLBACK, 0);
      // With the indicator's observer registered, the indicator is told whenever the adapter's
      // data changes, so its dots follow the item count.
      benefitsAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
      this.adapter = benefitsAdapter;
      // Nested scrolling is off, so scrolls in this inner list are not passed to an enclosing
      // scrolling parent.
      recycler.setNestedScrollingEnabled(false);
      recycler.setAdapter(this.adapter);
      // The Margin dimension is read in pixels once, at construction.
      recycler.addItemDecoration(new EdgeSpacingDecoration(binding.getRoot().getResources().getDimensionPixelSize(R.dimen.Margin)));
      recycler.addOnScrollListener(new ScrollStateListener(0, owner, this));
   }

   private static CandyOptionBinding bindView(View view) {
      // This uses the same first-missing pattern: the indicator id is reported if the indicator is
      // absent, and otherwise the list id.
      int missingId = R.id.indicator;
      CircleIndicator2 indicator = (CircleIndicator2)ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicator != null) {
         missingId = R.id.recycler;
         RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler);
         if (recycler != null) {
            return new CandyOptionBinding((LinearLayout)view, recycler, indicator, 7);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
