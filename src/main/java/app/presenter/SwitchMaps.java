package app.presenter;

import app.models.CheckoutPaymentMethod;
import app.models.DisplayMode;

/**
 * Enum ordinal to case-index tables for switch statements. The CheckoutPaymentMethod table is filled in but not kept.
 */
public abstract class SwitchMaps {
    /**
     * Indexed by DisplayMode ordinal; a value of 0 means no case label for that constant.
     */
    public static final int[] displayModeIndex;

    static {
        int[] modeMap = new int[DisplayMode.values().length];
        try {
            // Each assignment sits in its own try so that one failing entry leaves the rest of the
            // table filled.
            modeMap[DisplayMode.SMART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[DisplayMode.DEUNA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the switch's order, not ordinal order.
            modeMap[DisplayMode.STRIPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[DisplayMode.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[DisplayMode.STRIPE_NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        displayModeIndex = modeMap;
        // Built the same way as the Mode table but never assigned to a field.
        int[] kindMap = new int[CheckoutPaymentMethod.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
