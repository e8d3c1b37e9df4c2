/*
 * Registers a broadcast receiver on a Context and passes the flags argument i only on API 26 and
 * above. Older versions use the four-argument overload, which takes no flags.
 */
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public abstract class ReceiverCompat {
    public static void a(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // A null context fails here, before any registration is attempted.
        NullChecks.checkNotNullParam(context, "<this>");
        int i2 = Build.VERSION.SDK_INT;
        // The branches for 33 and up and for 26 up to 32 make the same five-argument call. Only
        // below 26 is i dropped.
        if (i2 >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null, i);
        } else if (i2 >= 26) {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null, i);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null);
        }
    }
}
