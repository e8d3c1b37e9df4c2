/*
 * A Function1 that runs one of two jobs, picked by kind, when invoked with an observed value. Kind
 * 0 takes a cart item and writes its total price into the candy-bar detail screen, enabling two
 * text views only when the selection is complete. Any other kind takes a list of items and finds
 * the position of the owner's pending selectedId. It then submits the list to the configs adapter
 * with an ActionRunnable carrying that position and clears selectedId. A null argument does
 * nothing in either case.
 */
package app.cinema.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytatro.R;

import java.util.Iterator;
import java.util.List;

import app.databinding.MovieDetailBinding2;
import app.text.SpannableUtils;
import app.ui4.CandyBarConfig;
import app.ui4.Item;
import app.ui4.CandyBarDetailAdapter;
import kotlin.jvm.functions.Function1;
import app.cinema.model.CandyCartItem;
import app.screens.CandyBarDetailFragment;
import app.screens.ActionRunnable;

public final class SelectionCallback implements Function1 {
   /**
    * 0 picks the cart-item update; every other value takes the list branch.
    */
   public final int kind;
   public final SelectionFragment owner;

   public SelectionCallback(SelectionFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object it) {
      kotlin.Unit unit = ct.b0_2.a;
      switch(this.kind) {
      case 0:
         CandyCartItem item = (CandyCartItem)it;
         if(item != null) {
            CandyBarDetailFragment fragment = (CandyBarDetailFragment)this.owner.b;
            if(fragment != null) {
               double total = item.totalPrice();
               MovieDetailBinding2 binding = fragment.binding;
               if(binding != null) {
                  ((AppCompatTextView)binding.textMovieRating).setText(fragment.getString(R.string.price_placeholder, SpannableUtils.formatPrice(total)));
               }

               // The price text is updated even while both views stay disabled for an incomplete
               // selection.
               boolean enabled = item.selectionState.isComplete();
               MovieDetailBinding2 currentBinding = fragment.binding;
               if(currentBinding != null) {
                  ((AppCompatTextView)currentBinding.textMovieInfo).setEnabled(enabled);
                  ((AppCompatTextView)currentBinding.textMovieRating).setEnabled(enabled);
               }
            }
         }

         return unit;
      default:
         List items = (List)it;
         if(items != null) {
            String selectedId = this.owner.selectedId;
            Integer selectedIndex;
            if(selectedId != null) {
               // Position of the config whose id matches the pending selection, or -1.
               int index = 0;
               Iterator iterator = items.iterator();
               while(true) {
                  if(!iterator.hasNext()) {
                     index = -1;
                     break;
                  }

                  Item entry = (Item)iterator.next();
                  if(entry instanceof CandyBarConfig && ((CandyBarConfig)entry).getId().equals(selectedId)) {
                     break;
                  }

                  ++index;
               }

               // Example: a match at position 2 gives 2. No match gives -1, which becomes null, as
               // does a null selectedId.
               selectedIndex = index;
               if(index < 0) {
                  selectedIndex = null;
               }
            } else {
               selectedIndex = null;
            }

            CandyBarDetailFragment presenter = (CandyBarDetailFragment)this.owner.b;
            if(presenter != null) {
               CandyBarDetailAdapter adapter = presenter.configsAdapter.getValue();
               ActionRunnable action = new ActionRunnable(2, selectedIndex, presenter);
               adapter.submitList(items, action);
            }

            // Cleared even when the screen is gone, so a pending id is applied to one list only.
            this.owner.selectedId = null;
         }

         return unit;
      }
   }
}
