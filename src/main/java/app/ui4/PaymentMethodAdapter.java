/*
 * Adapter for checkout payment methods, with one row per entry of items. Each row shows the
 * method's label and icon. Its title and container are marked selected from the method's selected
 * flag.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewUtils;
import app.checkout3.PaymentMethodSelectionHandler;
import app.dispatch2.ActionClickListener;
import app.models.CheckoutPaymentMethod;
import com.cytatro.R;
import collections.EmptyList;

import java.util.List;

/**
 * Shows payment methods. Each item must be a CheckoutPaymentMethod.
 */
public final class PaymentMethodAdapter extends RecyclerView.Adapter {
   /**
    * Starts as the shared empty list, which gives 0 rows until a list is assigned.
    */
   public List items = EmptyList.INSTANCE;
   public final PaymentMethodSelectionHandler listener;

   public PaymentMethodAdapter(PaymentMethodSelectionHandler listener) {
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewUtils.inflateView(parent, R.layout.item_checkout_payment_suggestions);
      return new PaymentMethodHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PaymentMethodHolder holder = (PaymentMethodHolder)viewHolder;
      View itemView = holder.itemView;
      CheckoutPaymentMethod filter = (CheckoutPaymentMethod)this.items.get(position);
      TextView title = holder.title;
      // Holder views come from findViewById and may be null if the layout lacks them, so each one
      // is checked before use.
      if (title != null) {
         title.setText(filter.label);
      }

      if (title != null) {
         title.setSelected(filter.selected);
      }

      ImageView icon = holder.icon;
      if (icon != null) {
         // iconRes is a drawable resource id, resolved through the row's context at each bind.
         icon.setImageDrawable(itemView.getContext().getDrawable(filter.iconRes));
      }

      // The listener holds this bind's CheckoutPaymentMethod, not the position.
      itemView.setOnClickListener(new ActionClickListener(14, this, filter));
      View container = holder.container;
      // Container and title take the same selected flag, so both show the choice together.
      if (container != null) {
         container.setSelected(filter.selected);
      }

   }
}
