/*
 * Row holder for one ticket type at checkout. The constructor looks in the given view for the add
 * and remove buttons and then the description, price, quantity and type texts, in that order. It
 * wraps them with the root in a FeaturedMovieBinding. If any of them is absent it throws, so no
 * holder is left partly built.
 */
package app.ui4;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FeaturedMovieBinding;
import androidx.viewbinding.ViewBindings;
import com.cytatro.R;

public final class CheckoutTicketHolder extends RecyclerView.ViewHolder {
   public final FeaturedMovieBinding binding;
   public final TicketAdapter owner;

   /**
    * super(view) runs before the checks, so the view is already the item view when the constructor
    * throws; the view must also be a ConstraintLayout for the binding cast below.
    */
   public CheckoutTicketHolder(TicketAdapter owner, View view) {
      super(view);
      this.owner = owner;
      // missingId moves to each id just before its lookup, so at the throw it names the first
      // absent view; with both buttons present but no description text, the message names the
      // description id.
      int missingId = R.id.button_checkout_select_ticket_add;
      AppCompatButton addButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.button_checkout_select_ticket_add);
      if (addButton != null) {
         missingId = R.id.button_checkout_select_ticket_remove;
         AppCompatButton removeButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.button_checkout_select_ticket_remove);
         if (removeButton != null) {
            missingId = R.id.text_description_item_checkout_ticket_type;
            AppCompatTextView descriptionText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_description_item_checkout_ticket_type);
            if (descriptionText != null) {
               missingId = R.id.text_item_checkout_ticket_price;
               AppCompatTextView priceText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_item_checkout_ticket_price);
               if (priceText != null) {
                  missingId = R.id.text_item_checkout_ticket_qty;
                  AppCompatTextView quantityText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_item_checkout_ticket_qty);
                  if (quantityText != null) {
                     missingId = R.id.text_item_checkout_ticket_type;
                     AppCompatTextView typeText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_item_checkout_ticket_type);
                     if (typeText != null) {
                        this.binding = new FeaturedMovieBinding((ConstraintLayout)view, addButton, removeButton, descriptionText, priceText, quantityText, typeText);
                        return;
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
