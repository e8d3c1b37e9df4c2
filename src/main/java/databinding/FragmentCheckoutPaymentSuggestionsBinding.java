/*
 * Binds an already inflated fragment_checkout_payment_suggestions view: bind looks up the
 * suggestions list and the disclaimer under it and keeps both with the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

/**
 * Binding of fragment_checkout_payment_suggestions: the list of suggested payments and the
 * disclaimer under it.
 */
public final class FragmentCheckoutPaymentSuggestionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerCheckoutSelectPaymentSuggestions;
    public final AppCompatTextView textTicketDisclaimer;

    /**
     * Private, so bind's checks run before any instance exists and neither view argument is null.
     */
    private FragmentCheckoutPaymentSuggestionsBinding(LinearLayout root, RecyclerView suggestions,
            AppCompatTextView disclaimer) {
        this.root = root;
        this.recyclerCheckoutSelectPaymentSuggestions = suggestions;
        this.textTicketDisclaimer = disclaimer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentCheckoutPaymentSuggestionsBinding bind(View view) {
        RecyclerView suggestions = view.findViewById(R.id.recycler_checkout_select_payment_suggestions);
        AppCompatTextView disclaimer = view.findViewById(R.id.text_ticket_disclaimer);
        // If either view is missing, bind throws; the message names the layout but not which id
        // was absent.
        if (suggestions == null || disclaimer == null) {
            throw new NullPointerException("Missing required view in fragment_checkout_payment_suggestions");
        }
        // The bound view must itself be the LinearLayout root, or the cast throws
        // ClassCastException.
        return new FragmentCheckoutPaymentSuggestionsBinding((LinearLayout) view, suggestions, disclaimer);
    }
}
