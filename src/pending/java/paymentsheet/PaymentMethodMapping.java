/*
 * Builds a table once, at class initialization, indexed by PaymentMethodType ordinal. Four
 * ordinals get the case numbers 1 to 4, and every other ordinal stays 0.
 */
package paymentsheet;

import methods.PaymentMethodType;

public abstract class PaymentMethodMapping {

    // Maps enum ordinals to switch case numbers.
    public static final int[] $SwitchMap$methods$PaymentMethodType;

    static {
        // The array is sized by the enum's value count, so writing index 32 requires at least 33
        // constants.
        int[] map = new int[PaymentMethodType.values().length];
        try {
            wu.a_2 entries = PaymentMethodType.entries;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            wu.a_2 entries = PaymentMethodType.entries;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            wu.a_2 entries = PaymentMethodType.entries;
            map[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            wu.a_2 entries = PaymentMethodType.entries;
            map[32] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$methods$PaymentMethodType = map;
    }
}
