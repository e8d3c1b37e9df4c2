/*
 * Builds a switch lookup over StripeIntent$Status ordinals: ordinal 5 maps to case 1, ordinal 6 to
 * case 2, and every other ordinal stays 0. Each write has its own try, so a NoSuchFieldError skips
 * only that slot.
 */
package app.payments3;

import app.enums.EnumEntryList;

import com.stripe.android.model.StripeIntent$Status;

public abstract class IntentStatusSwitchMap {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;

    static {
        int[] mapping = new int[StripeIntent$Status.values().length];
        try {
            EnumEntryList entries = StripeIntent$Status.b;
            mapping[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntryList entries = StripeIntent$Status.b;
            mapping[6] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$Status = mapping;
    }
}
