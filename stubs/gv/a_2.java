// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
// Writes the JSON of Google Pay requests for an app (context).
package gv;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
