/*
 * Cleanup task that, when run, unregisters the diagnostics receiver from the context and then
 * disposes whatever the SerialDisposable currently holds.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ReceiverUnregisterTask implements a72 {
    public final Context context;
    public final com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver receiver;
    public final SerialDisposable callback;

    public ReceiverUnregisterTask(Context context, com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver receiver, SerialDisposable callback) {
        this.context = context;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. A second run therefore throws before the dispose step is reached.
        this.context.unregisterReceiver(this.receiver);
        DisposableHelper.dispose(this.callback.reference);
    }
}
