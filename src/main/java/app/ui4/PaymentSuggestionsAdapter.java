/*
 * Adapter for checkout payment suggestions. Each row shows the item's payment description and
 * marks completed items as selected on both the label and the container. The icon shows only for
 * completed items. A row click goes through an ActionClickListener with code 15, carrying this
 * adapter and the row's item.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import listeners.PaymentSuggestionListener;
import app.cinema.model.PaymentSuggestionViewModel;
import app.dispatch2.ActionClickListener;
import app.views.ViewUtils;

import com.cytatro.R;

import java.util.List;

/**
 * Adapter for the checkout payment suggestions list.
 */
public final class PaymentSuggestionsAdapter extends a7.x0_2 {
    public List<PaymentSuggestionViewModel> items = dt.u_2.a;
    public final PaymentSuggestionListener listener;

    public PaymentSuggestionsAdapter(PaymentSuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_checkout_payment_suggestions);
        return new PaymentSuggestionHolder(view);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position) {
        PaymentSuggestionHolder holder1 = (PaymentSuggestionHolder) holder;
        ImageView selectedIcon = holder1.icon;
        PaymentSuggestionViewModel item = this.items.get(position);
        TextView labelText = holder1.title;
        labelText.setText(item.describePayment());
        // The selected state lets state-based drawables and text colors switch for completed
        // items.
        labelText.setSelected(item.isCompleted());
        if (item.isCompleted()) {
            // An unselected row keeps no space for the icon.
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the label can take the freed space.
            selectedIcon.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled row never reports its earlier item.
        holder1.itemView.setOnClickListener(new ActionClickListener(15, this, item));
        holder1.container.setSelected(item.isCompleted());
    }
}
