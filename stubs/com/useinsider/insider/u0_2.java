// Stand-in for the Insider SDK's core under the minified name the app calls (the SDK is not
// served on Maven Central; an analytics service is not rebuilt): f tells whether the product page
// feature is enabled (never, on the stand-in), d is the current activity, X builds the campaign
// requests, y0 is the SDK's request executor.
package com.useinsider.insider;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import org.json.JSONObject;

public class u0_2 {
    public boolean f;
    public Activity d;
    public final Campaigns X = new Campaigns();
    public Object y0;

    /** The campaign part of the core: the body every campaign request starts from. */
    public static final class Campaigns {
        public JSONObject buildRequestBody() {
            return new JSONObject();
        }
    }

    /** The SDK's stored settings; u0 and the identity store y0 are set by whoever makes the core. */
    public SharedPreferences u0;

    /** Runs task; kind says on which of the SDK's queues, and the stand-in has one. */
    public void c(int kind, Runnable task) {
        task.run();
    }

    /** Reports an error the SDK caught: the stand-in writes it to the log. */
    public void h(Throwable error) {
        Log.w("Insider", "error in Insider", error);
    }
}
