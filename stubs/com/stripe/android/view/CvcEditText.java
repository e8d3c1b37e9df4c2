// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members profile.TextChangeWatcher uses and does
// no payment work.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The card security code field of the SDK's card form. */
public class CvcEditText extends StripeEditText {
    /** The card brand's rule for the code: complete at its full length (3 digits, 4 for some brands). */
    public Brand G0 = new Brand(3);

    private Function0<Unit> completionCallback = () -> Unit.INSTANCE;

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The field's code as typed, before any check. */
    public static Unvalidated e(CvcEditText field) {
        CharSequence text = field.getText();
        return new Unvalidated(text == null ? "" : text.toString());
    }

    /** Called once the code is complete. */
    public final Function0<Unit> getCompletionCallback$payments_core_release() {
        return completionCallback;
    }

    public static final class Brand {
        private final int maxCvcLength;

        public Brand(int maxCvcLength) {
            this.maxCvcLength = maxCvcLength;
        }

        /** True when the code has this brand's full length. */
        public boolean c(String cvc) {
            return cvc.length() == maxCvcLength;
        }
    }

    /** A code as typed; b holds its digits only. */
    public static final class Unvalidated {
        public final String b;

        public Unvalidated(String raw) {
            this.b = raw.replaceAll("[^0-9]", "");
        }
    }
}
