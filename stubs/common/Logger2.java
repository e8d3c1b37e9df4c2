/*
 * Stand-in for the card payment SDK's setup of a payment sheet activity, under the name the app's
 * code names (the payment processor's SDK is not rebuilt). paymentsheet.BaseSheetActivity calls it
 * once in onCreate; the stand-in logs that the sheet opened and changes nothing else.
 */
package common;

import android.app.Activity;
import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void prepare(Activity activity) {
        Log.d("PaymentSheet", "opened " + activity.getClass().getSimpleName());
    }
}
