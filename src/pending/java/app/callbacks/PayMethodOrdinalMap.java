/*
 * Builds a static table from PayMethod ordinals to switch labels 1 through 8, once, during class
 * initialization.
 */
package app.callbacks;

import paymethods.PayMethod;

public abstract class PayMethodOrdinalMap {

    // Switch case labels indexed by PayMethod ordinal.
    public static final int[] payMethodSwitchMap;

    static {
        // Sized to the number of PayMethod constants; any index not assigned below stays 0.
        int[] mapping = new int[PayMethod.values().length];
        // Each write is wrapped separately, so a NoSuchFieldError leaves only that slot at 0 and
        // the rest are still filled.
        try {
            PayMethod method = PayMethod.Pay;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            mapping[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            // Labels do not follow index order past 4: index 6 gets 6 and index 7 gets 7.
            mapping[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            mapping[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PayMethod method = PayMethod.Pay;
            // Index 5 gets 8, so ordinals 0 to 7 map to 1, 2, 3, 4, 5, 8, 6, 7.
            mapping[5] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        // Published only after all writes finish, so readers never see a partly filled table.
        payMethodSwitchMap = mapping;
    }
}
