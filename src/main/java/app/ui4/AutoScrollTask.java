/*
 * Timer task that moves a carousel on by one position each time it fires. kind picks the target: 0
 * drives a CouponBookAdapter's list inside a CouponPromoHolder, and any other value pages a
 * BillboardFragment's ViewPager2. The new index is stored on the target first. The scroll itself
 * is then posted to the view, so it runs on the UI thread rather than on the timer thread.
 */
package app.ui4;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billboard.ScrollToPosition;
import app.views.ViewUtils;
import app.screens.ActionRunnable;
import app.screens.BillboardFragment;

import java.util.TimerTask;

public final class AutoScrollTask extends TimerTask {
   public final int kind;
   public final Object target;
   public final int delay;
   public final Object argument;

   public AutoScrollTask(Object target, int delay, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.delay = delay;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // each run advances one item and wraps to the first after the last
      switch (this.kind) {
         case 0:
            {
               CouponBookAdapter owner = (CouponBookAdapter)this.target;
               try {
                  int position = owner.currentPosition;
                  // delay is used as the item count here: with delay 4, position 3 wraps to 0 and
                  // position 1 becomes 2.
                  if (position == this.delay - 1) {
                     position = 0;
                  } else {
                     position++;
                  }

                  owner.currentPosition = position;
                  RecyclerView recycler = (RecyclerView) ((CouponPromoHolder)this.argument).binding.itemList;
                  recycler.post(new ScrollToPosition(recycler, position, 3));
               } catch (Exception e) {
                  try {
                     owner.autoScroller.cancel();
                  } catch (Throwable error) {
                     ViewUtils.logError(error);
                  }
               }
               return;
            }
         default:
            {
               BillboardFragment fragment = (BillboardFragment)this.target;
               // When binding is null the run does nothing, but unlike case 0 the timer is not
               // cancelled.
               if (fragment.binding != null) {
                  int page = fragment.getScrollRange();
                  if (page == this.delay - 1) {
                     page = 0;
                  } else {
                     page++;
                  }

                  fragment.setScrollRange(page);
                  ViewPager2 pager = (ViewPager2)this.argument;
                  pager.post(new ActionRunnable(1, fragment, pager));
               }
               return;
            }
      }
   }
}
