/*
 * Inflates activity_credit_card_input and keeps its views in final fields. The constructor looks
 * each one up once under the root and wraps the action button in a Header, so callers read the
 * fields instead of searching again. inflate is the only way to build an instance, since the
 * constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

/**
 * Binding of activity_credit_card_input: the header, the four card fields with their errors, and the
 * accept and cancel buttons.
 */
public final class ActivityCreditCardInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final Header header;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText numberInput;
    public final AppCompatEditText expirationInput;
    public final AppCompatEditText cvvInput;
    public final AppCompatTextView nameError;
    public final AppCompatTextView numberError;
    public final AppCompatTextView expirationError;
    public final AppCompatTextView cvvError;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    private ActivityCreditCardInputBinding(LinearLayout root) {
        this.root = root;
        // The action button is looked up directly under root, not inside a separate header view.
        this.header = new Header(root.findViewById(R.id.action_button));
        this.nameInput = root.findViewById(R.id.name_input);
        this.numberInput = root.findViewById(R.id.number_input);
        this.expirationInput = root.findViewById(R.id.expiration_input);
        this.cvvInput = root.findViewById(R.id.cvv_input);
        this.nameError = root.findViewById(R.id.name_error);
        this.numberError = root.findViewById(R.id.number_error);
        this.expirationError = root.findViewById(R.id.expiration_error);
        this.cvvError = root.findViewById(R.id.cvv_error);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
    }

    /**
     * No parent is passed and attachToRoot is false, so the root comes back detached and the
     * caller must add it to a window or parent, for example through getRoot.
     */
    public static ActivityCreditCardInputBinding inflate(LayoutInflater inflater) {
        return new ActivityCreditCardInputBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_credit_card_input, null, false));
    }

    /**
     * Declared as View, so code that needs the LinearLayout reads the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /** The screen's header: its action button. */
    public static final class Header {
        /**
         * The same button instance that was found under root; Header does no lookup of its own.
         */
        public final ImageButton actionButton;

        Header(ImageButton actionButton) {
            this.actionButton = actionButton;
        }
    }
}
