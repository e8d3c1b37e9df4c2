/*
 * Row holder for one candy cart item. The public constructor inflates the item layout using the
 * parent and hands the view to bindView. bindView looks up each required child in a fixed order
 * and builds the MovieDetailBinding2 that the row uses. The private constructor then takes the
 * binding's root as the item view, so that root must be a ConstraintLayout.
 */
package app.ui4;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MovieDetailBinding2;
import app.views.ViewUtils;
import androidx.viewbinding.ViewBindings;
import com.cytatro.R;

public final class CandyCartItemHolder extends RecyclerView.ViewHolder {
   public final MovieDetailBinding2 binding;
   public final CandyCartItemAdapter owner;

   /**
    * The parent is used only to inflate; the holder keeps no reference to it.
    */
   public CandyCartItemHolder(CandyCartItemAdapter owner, ViewGroup parent) {
      this(owner, bindView(ViewUtils.inflate(parent, R.layout.item_ticket_candy_cart_item)));
   }

   private CandyCartItemHolder(CandyCartItemAdapter owner, MovieDetailBinding2 binding) {
      super((ConstraintLayout)binding.getRoot());
      this.owner = owner;
      this.binding = binding;
   }

   /**
    * missingId is set to each id just before its lookup, so when a lookup fails it names the first
    * absent view; if the remove button and guideline exist but the name text does not, missingId
    * is the name text id at the throw.
    */
   private static MovieDetailBinding2 bindView(View view) {
      int missingId = R.id.button_ticket_candy_cart_item_remove;
      AppCompatImageButton removeButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, R.id.button_ticket_candy_cart_item_remove);
      if (removeButton != null) {
         missingId = R.id.guideline_ticket_candy_cart_item_center;
         Guideline centerGuideline = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline_ticket_candy_cart_item_center);
         if (centerGuideline != null) {
            missingId = R.id.text_ticket_candy_cart_item_name;
            AppCompatTextView nameText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_ticket_candy_cart_item_name);
            if (nameText != null) {
               missingId = R.id.text_ticket_candy_cart_item_options;
               AppCompatTextView optionsText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_ticket_candy_cart_item_options);
               if (optionsText != null) {
                  missingId = R.id.text_ticket_candy_cart_item_price;
                  AppCompatTextView priceText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_ticket_candy_cart_item_price);
                  if (priceText != null) {
                     missingId = R.id.text_ticket_cart_item_qty;
                     AppCompatTextView quantityText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_ticket_cart_item_qty);
                     if (quantityText != null) {
                        MovieDetailBinding2 binding = new MovieDetailBinding2((ConstraintLayout)view, removeButton, nameText, optionsText, priceText, quantityText, 7);
                        // LinkMovementMethod lets link spans in the name text respond to taps.
                        nameText.setMovementMethod(LinkMovementMethod.getInstance());
                        return binding;
                     }
                  }
               }
            }
         }
      }

      // This line is reached only when a child is missing, and the message carries that id's
      // resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
