// Stand-in for the Insider SDK's receiver of a push's arrow taps (the SDK is not served on Maven
// Central; the push service is not rebuilt): it only logs the page asked for.
package com.useinsider.insider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InteractiveDirectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Insider", "direction " + intent.getIntExtra("insCurrentPage", 0));
    }
}
