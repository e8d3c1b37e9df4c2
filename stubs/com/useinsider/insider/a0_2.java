// Stand-in for the Insider SDK's helpers, under the minified name the app calls (not served on
// Maven Central; the Insider push service is not rebuilt): s takes a push sent by Insider. The
// stand-in shows nothing for it and only writes it to the log.
package com.useinsider.insider;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class a0_2 {
    private a0_2() {
    }

    public static void s(Context context, Map<String, String> data, boolean fromForeground) {
        Log.d("Insider", "push received: " + data.keySet());
    }
}
