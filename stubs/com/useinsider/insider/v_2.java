// Stand-in for the Insider SDK's campaign request under the minified name the app calls (the SDK
// is not served on Maven Central; an analytics service is not rebuilt): execute logs the request
// instead of sending it.
package com.useinsider.insider;

import android.app.Activity;
import android.util.Log;
import org.json.JSONObject;

public final class v_2 {
    private final JSONObject body;

    public v_2(Activity activity, Object executor, JSONObject body, h_2 observer) {
        this.body = body;
    }

    public void execute() {
        Log.d("Insider", "campaign request " + body);
    }
}
