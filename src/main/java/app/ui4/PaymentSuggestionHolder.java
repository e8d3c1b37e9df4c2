/*
 * Row holder that finds the payment name text, icon and container layout by the same ids as
 * PaymentMethodHolder; a field stays null when the layout lacks that id.
 */
package app.ui4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatro.R;

public final class PaymentSuggestionHolder extends RecyclerView.ViewHolder {
   public final LinearLayout container;
   public final ImageView icon;
   public final TextView title;

   public PaymentSuggestionHolder(View view) {
      super(view);
      this.title = (TextView)view.findViewById(R.id.text_item_checkout_payment_name);
      this.icon = (ImageView)view.findViewById(R.id.image_item_checkout_payment);
      this.container = (LinearLayout)view.findViewById(R.id.item_checkout_payment_lay);
   }
}
