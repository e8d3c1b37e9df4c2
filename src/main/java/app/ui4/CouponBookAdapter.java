/*
 * List adapter for the coupon book with two row kinds: category blocks with a nested coupon list
 * (view type 1) and promo pagers (view type 2). Rows are read from d.f by position, and each
 * item's own type field picks its holder. g fills the nested adapters. k schedules an
 * AutoScrollTask on the single shared autoScroller timer after five seconds. l cancels that timer
 * for any promo holder.
 */
package app.ui4;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.dispatch.LoaderException;
import app.dispatch2.FunctionReferenceAdapter;
import app.models.DelayedTaskTimer;
import app.viewutil.ViewVisibility;

import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Adapter for the coupon book list.
 * Displays category blocks and promo blocks; promo blocks auto-scroll while attached.
 */
public final class CouponBookAdapter
        extends a7.n0_2 {

  public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(10);

  public int currentPosition;
  public final FunctionReferenceAdapter listener;
  public final DelayedTaskTimer autoScroller;
  public final a7.n1_2 indicatorHandler;

  public CouponBookAdapter(FunctionReferenceAdapter listener) {
    super(DIFF_CALLBACK);
    this.listener = listener;
    autoScroller = new DelayedTaskTimer(0, false);
    indicatorHandler = new a7.n1_2();
  }

  @Override
  public final int c(int position) {
    // Every item must carry type 1 or 2, or h throws.
    ItemType item = (ItemType) d.f.get(position);
    return item.type;
  }

  @Override
  public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 1:
        return new NestedListHolder(this, parent);

      case 2:
        return new CouponPromoHolder(this, parent);

      default:
        // Any view type other than 1 or 2 ends here with an IllegalStateException.
        throw new IllegalStateException(("ViewType of value " + viewType +
                " doesn't match to a CouponBookItem").toString());
    }
  }

  @Override
  public final void g(RecyclerView.ViewHolder holder, int position) {
    ItemType item = (ItemType) d.f.get(position);

    if (item instanceof CouponBlockItem) {
      NestedListHolder holder1 = (NestedListHolder) holder;
      CouponBlockItem item1 = (CouponBlockItem) item;
      holder1.binding.nameText.setText(item1.getBlock().getCouponName());
      // The raw List cast submits the coupons to the nested adapter without a type check.
      holder1.adapter.submitList((java.util.List) item1.getCoupons());
      return;
    }
    if (!(item instanceof PromosItem)) {
      // An item that is neither a CouponBlockItem nor a PromosItem throws LoaderException with
      // code 13.
      throw new LoaderException(13);
    }
    CouponPromoHolder holder2 = (CouponPromoHolder) holder;
    List promos = ((PromosItem) item).getPromos();
    holder2.adapter.submitList(promos);
    // The page indicator shows only for two or more promos. One promo hides it.
    ViewVisibility.setVisible((CircleIndicator2) holder2.binding.pageIndicator, promos.size() > 1);
  }

  @Override
  public final void k(RecyclerView.ViewHolder holder) {
    if (holder instanceof CouponPromoHolder) {
      CouponPromoHolder holder1 = (CouponPromoHolder) holder;
      int size = holder1.adapter.getCurrentList().size();
      // A holder with an empty promo list schedules nothing.
      if (size >= 1) {
        AutoScrollTask task = new AutoScrollTask(this, size, 0, holder1);
        autoScroller.schedule(task, 5000L);
      }
    }
  }

  @Override
  public final void l(RecyclerView.ViewHolder holder) {
    if (holder instanceof CouponPromoHolder) {
      // Cancels the shared timer, which stops the scroll scheduled for any promo holder.
      autoScroller.cancel();
    }
  }
}
